package com.garvanex
