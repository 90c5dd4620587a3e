/*
 * Pins the default and factory values of the response and VPN entity classes: their error codes
 * and messages, the connection and group type strings, the built-in US country's fields, and an
 * empty response's data and success flag.
 */
package com.my.proxy.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class EntityTest {
    @Test
    public void errorFactoriesAndDefaultsGiveTheirCodes() {
        BaseRespError none = new BaseRespError();
        assertEquals(0, none.getErrorCode());
        assertEquals("", none.getMsg());
        // Even when built with the message "x", getMsg gives an empty string, while the code 7 is
        // kept.
        BaseRespError keepsCode = new BaseRespError(7, "x", 2, null);
        assertEquals(7, keepsCode.getErrorCode());
        assertEquals("", keepsCode.getMsg());
        assertEquals(-99999, BaseRespError.Companion.createCountryInvalidError().getErrorCode());
        assertEquals(-124, BaseRespError.Companion.createNeedRequestAgainError().getErrorCode());
        assertEquals("Token Error", BaseRespError.Companion.createTokenInvalidError().getMsg());
    }

    @Test
    public void codesAndBuiltInCountry() {
        assertEquals("wg", VpnConnectionType.WireGuard.getType());
        assertEquals("ovpn", VpnConnectionType.OpenVpn.getType());
        assertEquals("free", VpnConnectionGroupType.Group.getGroup());
        VpnCountry us = VpnCountry.Companion.createUsCountry();
        assertEquals("US", us.getCountry());
        // The getters return boxed values, so the expected values are boxed as well and compared
        // with equals.
        assertEquals(Long.valueOf(10000L), us.getSort());
        assertEquals(Boolean.TRUE, us.getFree());
        assertEquals(Boolean.FALSE, us.getShowRewardedAd());
        BaseResp<String> empty = new BaseResp<>(null, 0, "", false, 0L);
        assertNull(empty.getData());
        assertFalse(empty.getSuccess());
    }
}
