package com.selroren.core.network.factory

import java.net.Inet4Address
import java.net.InetAddress

import okhttp3.Dns

/**
 * Custom DNS resolver that prefers IPv4 addresses,
 * falling back to all resolved addresses when none are IPv4.
 */
class Ipv4OnlyDns : Dns {
    override fun lookup(hostname: String): List<InetAddress> {
        val all = Dns.SYSTEM.lookup(hostname)
        val ipv4Only = all.filterIsInstance<Inet4Address>()
        // Returns only IPv4 addresses when any exist. A host with only IPv6 addresses still
        // resolves to its full list.
        return ipv4Only.ifEmpty { all }
    }
}
