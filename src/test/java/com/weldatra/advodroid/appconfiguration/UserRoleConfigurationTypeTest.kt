/*
 * Checks how UserRoleConfigurationType reads a role name and which roles count as restricted.
 * "Publisher" maps to PUBLISHER, while an unknown, empty or null name maps to UNKNOWN. Both
 * UNKNOWN and GUEST are restricted.
 */
package com.weldatra.advodroid.appconfiguration

import com.weldatra.advodroid.appconfiguration.configurationtypes.UserRoleConfigurationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class UserRoleConfigurationTypeTest {

    @Test
    fun rolesAreReadFromTheProfilesRoleName() {
        assertEquals(UserRoleConfigurationType.PUBLISHER, UserRoleConfigurationType.fromRole("Publisher"))
        assertEquals(UserRoleConfigurationType.UNKNOWN, UserRoleConfigurationType.fromRole("astronaut"))
        assertEquals(UserRoleConfigurationType.UNKNOWN, UserRoleConfigurationType.fromRole(null))
    }

    @Test
    fun onlyGuestsAndUnknownRolesAreRestricted() {
        assertTrue(UserRoleConfigurationType.isRestrictedRole(UserRoleConfigurationType.GUEST))
        // An empty role name counts as restricted because it falls to the same unknown role.
        assertTrue(UserRoleConfigurationType.isRestrictedRole(UserRoleConfigurationType.fromRole("")))
        assertFalse(UserRoleConfigurationType.isRestrictedRole(UserRoleConfigurationType.MEMBER))
        // Members and channel contributors are not restricted.
        assertFalse(UserRoleConfigurationType.isRestrictedRole(UserRoleConfigurationType.CHANNEL_CONTRIBUTOR))
    }
}
