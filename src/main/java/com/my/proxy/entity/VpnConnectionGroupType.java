/*
 * Enum with a single group constant; getGroup returns its string value "free".
 */
package com.my.proxy.entity;

public enum VpnConnectionGroupType {
    Group("free");
    
    private final String group;

    private VpnConnectionGroupType(String group) {
        this.group = group;
    }

    public final String getGroup() {
        return this.group;
    }
}
