package com.zenriro.logiweb.navigator;

import com.zenriro.common.util.Settings;

/**
 * The Logiweb navigator client; here only its version check. The latest version of the client and the address to
 * get it from are held in the settings <code>navigator.version.latest</code> and <code>navigator.version.url</code>,
 * the running version is the implementation version of this package (jar manifest).
 */
public class VCLShNavigator {

    /**
     * @return <code>false</code> if a latest version is known and the running version differs from it.
     */
    public static boolean isLatestVersion() {
        String latest = Settings.get("navigator.version.latest");
        return latest == null || latest.equals(VCLShNavigator.class.getPackage().getImplementationVersion());
    }

    /**
     * @return the address to download the latest version from, or <code>null</code>.
     */
    public static String getLatestVersionURL() {
        return Settings.get("navigator.version.url");
    }
}
