/*
 * Request body type that declares no fields, so it carries no data.
 */
package com.selroren.app.di.template.model;

public class RegistrationBody {
}
