// Stand-in for PermissionsEx: a player's prefix and suffix, set by the console's pex verb (stubs/, README).
package ru.tehkode.permissions;

public class PermissionUser {
    private String prefix = "";
    private String suffix = "";

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix, String worldName) {
        this.prefix = prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix, String worldName) {
        this.suffix = suffix;
    }
}
