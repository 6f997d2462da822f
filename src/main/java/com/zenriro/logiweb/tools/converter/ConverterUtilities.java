/*
 * Resolves the currently selected dispatching system and the objects tied to it. Its ID comes from
 * the setting "system.id", its MessageConverter from the "DISPOSYSTEMS" map in the shared
 * CommonContext, its version from a per-ID setting, and its DenotationMap from a per-ID cache. The
 * overloads without a JConverter pass null, so failures are only logged. With a JConverter, each
 * failed lookup also sends it a translated warning plus the message key. A missing ID or converter
 * yields null rather than an exception.
 */
package com.zenriro.logiweb.tools.converter;

import com.zenriro.common.util.CommonContext;
import com.zenriro.common.util.MessageFormat;
import com.zenriro.common.util.Settings;
import com.zenriro.common.util.Translator;
import com.zenriro.logiweb.tools.converter.data.MessageConverter;
import com.zenriro.logiweb.tools.converter.denotation.DenotationMap;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

// <editor-fold defaultstate="collapsed" desc="Class description">
/**
 * Utilities des Logiweb - Daten-Konverters.
 */
// </editor-fold>
public class ConverterUtilities {

    private static final Logger logger = Logger.getLogger(ConverterUtilities.class);

    //
    // global
    //
    public static String getCurrentDispatcherID(JConverter control) {
        // Null when no system has been chosen. Callers return null at once in that case, so this
        // is the only warning they issue for it.
        String dispatcherId = Settings.get("system.id");
        if (dispatcherId == null) {
            logger.warn("no dispatching system selected.");
            if (control != null) {
                control.warn(Translator.get("dispatcherNoneSelected"), "dispatcherNoneSelected");
            }
        }
        return dispatcherId;
    }

    public static MessageConverter getCurrentConverter() {
        return getCurrentConverter(null);
    }

    public static MessageConverter getCurrentConverter(JConverter control) {
        // Maps each dispatcher ID to its MessageConverter. It is checked before the ID, so when
        // both are missing only the "not available" warning is given.
        HashMap systems = (HashMap) CommonContext.get("DISPOSYSTEMS");
        if (systems == null) {
            logger.warn("no dispatching systems available");
            if (control != null) {
                control.warn(Translator.get("dispatcherNotAvailable"), "dispatcherNotAvailable");
            }
            return null;
        }
        String dispatcherId = getCurrentDispatcherID(control);
        if (dispatcherId == null) {
            return null;
        }
        // A selected ID without a registered converter still returns null, after the error log and
        // a warning with the ID filled into the translated text.
        MessageConverter converter = (MessageConverter) systems.get(dispatcherId);
        if (converter == null) {
            if (logger.isEnabledFor(Level.ERROR)) {
                logger.error("dispatching system " + dispatcherId + " is not available!");
            }
            if (control != null) {
                control.warn(MessageFormat.format(Translator.get("selectedDispatcherNotAvailable"), new String[]{dispatcherId}), "selectedDispatcherNotAvailable");
            }
        }
        return converter;
    }

    public static String getCurrentVersion() {
        return getCurrentVersion(null);
    }

    public static String getCurrentVersion(JConverter control) {
        String dispatcherId = getCurrentDispatcherID(control);
        if (dispatcherId == null) {
            return null;
        }
        // For ID "x" the key read is "system.x.version".
        return Settings.get("system." + dispatcherId + ".version");
    }

    public static DenotationMap getCurrentDenotationMap() throws IOException {
        return getDenotationMap(getCurrentDispatcherID(null));
    }

    public static DenotationMap getCurrentDenotationMap(JConverter control) throws IOException {
        return getDenotationMap(getCurrentDispatcherID(control));
    }

    public static DenotationMap getDenotationMap(String dispatcherId) throws IOException {
        if (dispatcherId == null) {
            return null;
        }
        // Holding the context lock makes two steps atomic: creating and storing the shared map,
        // and the check-then-put per ID. Concurrent callers for one ID therefore get the same
        // instance, and it is built once.
        synchronized (CommonContext.getContextLock()) {
            HashMap mappings = (HashMap) CommonContext.get("DISPOMAPPINGS");
            if (mappings == null) {
                mappings = new HashMap();
                CommonContext.set("DISPOMAPPINGS", mappings);
            }
            DenotationMap existingMap = (DenotationMap) mappings.get(dispatcherId);
            if (existingMap == null) {
                // denotation-map nicht vorhanden, lesen
                existingMap = new DenotationMap(dispatcherId);
                mappings.put(dispatcherId, existingMap);
            }
            return existingMap;
        }
    }
    
    //
    // converter only
    //
    @SuppressWarnings("empty-statement")
    public static File createUnambigiousFile(File dir, String name, String extension) {
        // With "out.txt" and "out_1.txt" in dir, the loop tries "out_1.txt", then "out_2.txt", and
        // returns the latter. Without a clash, the plain name is returned.
        File file = new File(dir, name + "." + extension);
        if (file.exists()) {
            int count = 0;
            while (file.exists()) file = new File(dir, name + "_" + (++count) + "." + extension);
        }
        return file;
    }
}
