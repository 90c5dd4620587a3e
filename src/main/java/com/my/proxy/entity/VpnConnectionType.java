/*
 * Maps each VPN protocol constant to a short string, "wg" for WireGuard and "ovpn" for OpenVpn,
 * which getType returns.
 */
package com.my.proxy.entity;

public enum VpnConnectionType {
    WireGuard("wg"),
    OpenVpn("ovpn");
    
    private final String type;

    private VpnConnectionType(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }
}
