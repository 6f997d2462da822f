/*
 * Keeps one static registry of the named parameters a message can carry, each with a value type
 * code, a maximum length and an optional description, and answers lookups by name without regard
 * to case. The first static block fills the registry at class load through addParameterType, which
 * stores each entry under its lower-cased name, so a later entry whose name differs only in case
 * replaces the earlier one. getParameterType reads that map and, for a name it does not hold,
 * registers a text entry of length 255 on the spot, so the map grows with each new name asked for.
 * ParameterType.getTypeClass turns a type code into a Java class through the typeMapping table,
 * and isParameterToIgnore combines a registry lookup with boolean flags from Settings.
 */
package com.zenriro.logiweb.tools.converter.lis;

import com.zenriro.common.util.Settings;

import java.util.Date;
import java.util.HashMap;

public class MessageParameters {

    /**
     * Type codes double as indexes into typeMapping, so they must stay in 0 to TYPE_COUNT - 1, and
     * each code needs an entry in the second static block.
     */
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_INT = 1;
    public static final int TYPE_FLOAT = 2;
    public static final int TYPE_BOOLEAN = 3;
    public static final int TYPE_DATE = 4;
    public static final int TYPE_TIME = 5;
    public static final int TYPE_DATETIME = 6;
    /**
     * Entries of this type are registered with length 8, the width of the text that
     * Position.format writes and Position.parse requires.
     */
    public static final int TYPE_POS = 7;
    public static final int TYPE_COORD = 8;

    /**
     * Size of typeMapping; adding a type code at or above this value without raising it makes
     * getTypeClass throw ArrayIndexOutOfBoundsException for that code.
     */
    private static final int TYPE_COUNT = 9;

    /**
     * Maps a lower-cased parameter name to its ParameterType; it is a raw HashMap, so values are
     * cast back on read. An entry for a null name sits under the null key, which HashMap permits.
     */
    private static final HashMap parameterTypes = new HashMap();

    static {
        // Each call adds one entry; the length is a maximum character count, and a null
        // description stays null. These calls only build ParameterType objects and must not call
        // getTypeClass, because typeMapping is declared further down and is still null while this
        // block runs.
        addParameterType("PosLaenge", TYPE_POS, 8, "L\u00e4ngengrad");
        addParameterType("PosBreite", TYPE_POS, 8, "Breitengrad");
        addParameterType("Fahrertext", TYPE_TEXT, 255, null);
        addParameterType("AufNr", TYPE_INT, 4, "Auftragsnummer");
        addParameterType("AufUnterNr", TYPE_INT, 4, "Auftragsunternummer");
        addParameterType("AufIntNr", TYPE_INT, 4, null);
        addParameterType("TourNr", TYPE_INT, 4, "Tournummer");
        addParameterType("TourLfdNr", TYPE_INT, 2, "lfd. Nummer innerhalb der Tour");
        addParameterType("BelVonDat", TYPE_DATE, 16, "Datum Belate-Beginn");
        addParameterType("BelBisDat", TYPE_DATE, 16, "Datum Belade-Ende");
        addParameterType("BelVonZeit", TYPE_TIME, 16, "Uhrzeit Belade-Beginn");
        addParameterType("BelBisZeit", TYPE_TIME, 16, "Uhrzeit Belade-Ende");
        addParameterType("EntVonDat", TYPE_DATE, 16, "Datum Entlade-Beginn");
        addParameterType("EntBisDat", TYPE_DATE, 16, "Datum Entlade-Ende");
        addParameterType("EntVonZeit", TYPE_TIME, 16, "Uhrzeit Entlade-Beginn");
        addParameterType("EntBisZeit", TYPE_TIME, 16, "Uhrzeit Entlade-Ende");
        addParameterType("BelFix", TYPE_DATETIME, 16, "Fixtermin f\u00fcr Beladung");
        addParameterType("EntFix", TYPE_DATETIME, 16, "Fixtermin f\u00fcr Entladung");
        addParameterType("LiefNr", TYPE_TEXT, 20, "Lieferschein");
        addParameterType("RefNr", TYPE_TEXT, 15, "Referenz");
        addParameterType("KommNr", TYPE_TEXT, 20, "Kommission");
        addParameterType("VerkArt", TYPE_TEXT, 10, "Verkehrsart");
        addParameterType("AufText", TYPE_TEXT, 20, "Auftragstext");
        addParameterType("AufInfo", TYPE_TEXT, 255, "Auftragsinformationstext");
        addParameterType("AufgeberNr", TYPE_INT, 4, "Auftraggeber - Nummer");
        addParameterType("KunAufgeberName1", TYPE_TEXT, 50, "Auftraggeber - Name1");
        addParameterType("KunAufgeberName2", TYPE_TEXT, 50, "Auftraggeber - Name2");
        addParameterType("KunAufgeberStrasse", TYPE_TEXT, 50, "Auftraggeber - Strasse");
        addParameterType("KunAufgeberLkz", TYPE_TEXT, 3, "Auftraggeber - Land");
        addParameterType("KunAufgeberPlz", TYPE_TEXT, 7, "Auftraggeber - Postleitzahl");
        addParameterType("KunAufgeberOrt", TYPE_TEXT, 40, "Auftraggeber - Ort");
        addParameterType("KunAufgeberOrtsteil", TYPE_TEXT, 40, null);
        addParameterType("KunAufgeberTel", TYPE_TEXT, 15, null);
        addParameterType("KunAufgeberSachbearb", TYPE_TEXT, 40, null);
        addParameterType("AbsNr", TYPE_INT, 4, "Absender - Nummer");
        addParameterType("KunAbsName1", TYPE_TEXT, 50, "Absender - Name1");
        addParameterType("KunAbsName2", TYPE_TEXT, 50, "Absender - Name2");
        addParameterType("KunAbsStrasse", TYPE_TEXT, 50, "Absender - Strasse");
        addParameterType("KunAbsLkz", TYPE_TEXT, 3, "Absender - Land");
        addParameterType("KunAbsPlz", TYPE_TEXT, 7, "Absender - Postleitzahl");
        addParameterType("KunAbsOrt", TYPE_TEXT, 40, "Absender - Ort");
        addParameterType("KunAbsOrtsteil", TYPE_TEXT, 40, null);
        addParameterType("KunAbsTel", TYPE_TEXT, 15, null);
        addParameterType("KunAbsSachbearb", TYPE_TEXT, 40, null);
        addParameterType("KunAbsInfo", TYPE_TEXT, 255, null);
        addParameterType("AbgID", TYPE_INT, 4, null);
        addParameterType("AbgLkz", TYPE_TEXT, 3, "Abgangsl\u00e4nderkennzeichen");
        addParameterType("AbgPlz", TYPE_TEXT, 7, "Abgangspostleitzahl");
        addParameterType("AbgOrt", TYPE_TEXT, 40, "Abgangsort");
        addParameterType("AbgX", TYPE_COORD, 8, "Abgang - L\u00e4ngengrad");
        addParameterType("AbgY", TYPE_COORD, 8, "Abgang - Breitengrad");
        addParameterType("AbgLaenge", TYPE_POS, 8, "Abgang - L\u00e4ngengrad");
        addParameterType("AbgBreite", TYPE_POS, 8, "Abgang - Breitengrad");
        addParameterType("EmpNr", TYPE_INT, 4, "Empf\u00e4nger - Nummer");
        addParameterType("KunEmpName1", TYPE_TEXT, 50, "Empf\u00e4nger - Name1");
        addParameterType("KunEmpName2", TYPE_TEXT, 50, "Empf\u00e4nger - Name2");
        addParameterType("KunEmpStrasse", TYPE_TEXT, 50, "Empf\u00e4nger - Strasse");
        addParameterType("KunEmpLkz", TYPE_TEXT, 3, "Empf\u00e4nger - Land");
        addParameterType("KunEmpPlz", TYPE_TEXT, 7, "Empf\u00e4nger - Postleitzahl");
        addParameterType("KunEmpOrt", TYPE_TEXT, 40, "Empf\u00e4nger - Ort");
        addParameterType("KunEmpOrtsteil", TYPE_TEXT, 40, null);
        addParameterType("KunEmpTel", TYPE_TEXT, 15, null);
        addParameterType("KunEmpSachbearb", TYPE_TEXT, 40, null);
        addParameterType("KunEmpInfo", TYPE_TEXT, 255, null);
        addParameterType("EmgID", TYPE_INT, 4, null);
        addParameterType("EmgLkz", TYPE_TEXT, 3, "Empfangsl\u00e4nderkennzeichen");
        addParameterType("EmgPlz", TYPE_TEXT, 7, "Empfangspostleitzahl");
        addParameterType("EmgOrt", TYPE_TEXT, 40, "Empfangsort");
        addParameterType("EmgX", TYPE_COORD, 8, "Empfang - L\u00e4ngengrad");
        addParameterType("EmgY", TYPE_COORD, 8, "Empfang - Breitengrad");
        addParameterType("EmgLaenge", TYPE_POS, 8, "Empfang - L\u00e4ngengrad");
        addParameterType("EmgBreite", TYPE_POS, 8, "Empfang - Breitengrad");
        addParameterType("AbgHafen", TYPE_INT, 4, null);
        addParameterType("KunAbgHafenName1", TYPE_TEXT, 50, null);
        addParameterType("KunAbgHafenName2", TYPE_TEXT, 50, null);
        addParameterType("KunAbgHafenStrasse", TYPE_TEXT, 50, null);
        addParameterType("KunAbgHafenLkz", TYPE_TEXT, 3, null);
        addParameterType("KunAbgHafenPlz", TYPE_TEXT, 7, null);
        addParameterType("KunAbgHafenOrt", TYPE_TEXT, 40, null);
        addParameterType("KunAbgHafenOrtsteil", TYPE_TEXT, 40, null);
        addParameterType("KunAbgHafenTel", TYPE_TEXT, 15, null);
        addParameterType("KunAbgHafenSachbearb", TYPE_TEXT, 40, null);
        addParameterType("EmpHafen", TYPE_INT, 4, null);
        addParameterType("KunEmpHafenName1", TYPE_TEXT, 50, null);
        addParameterType("KunEmpHafenName2", TYPE_TEXT, 50, null);
        addParameterType("KunEmpHafenStrasse", TYPE_TEXT, 50, null);
        addParameterType("KunEmpHafenLkz", TYPE_TEXT, 3, null);
        addParameterType("KunEmpHafenPlz", TYPE_TEXT, 7, null);
        addParameterType("KunEmpHafenOrt", TYPE_TEXT, 40, null);
        addParameterType("KunEmpHafenOrtsteil", TYPE_TEXT, 40, null);
        addParameterType("KunEmpHafenTel", TYPE_TEXT, 15, null);
        addParameterType("KunEmpHafenSachbearb", TYPE_TEXT, 40, null);
        addParameterType("KfzZugId", TYPE_TEXT, 15, "LKW");
        addParameterType("KfzZugPolKz", TYPE_TEXT, 15, "LKW - Kennzeichen");
        addParameterType("KfzAnhId", TYPE_TEXT, 15, "Anh\u00e4nger");
        addParameterType("KfzAnhPolKz", TYPE_TEXT, 15, "Anh\u00e4nger - Kennzeichen");
        addParameterType("WBruecke1", TYPE_TEXT, 15, "Wechselbr\u00fccke1");
        addParameterType("WBruecke2", TYPE_TEXT, 15, "Wechselbr\u00fccke2");
        addParameterType("AufPosNr", TYPE_INT, 4, "Auftragsposition");
        addParameterType("Inhalt", TYPE_TEXT, 50, "Inhalt der Position");
        addParameterType("Inhalt2", TYPE_TEXT, 255, "weiterer Inhalt der Position");
        addParameterType("Artikel", TYPE_TEXT, 30, "Artikel der Position");
        addParameterType("TatsGew", TYPE_TEXT, 21, "tats\u00e4chliches Gewicht der Position");
        addParameterType("FpflGew", TYPE_TEXT, 21, null);
        addParameterType("Pal", TYPE_TEXT, 10, "Paletteneinheits-Typ der Position");
        addParameterType("PalAnz", TYPE_TEXT, 21, "Anzahl Paletteneinheiten der Position");
        addParameterType("Vpe", TYPE_TEXT, 10, "Verpackungseinheiten der Position");
        addParameterType("VpeAnz", TYPE_TEXT, 21, "Anzahl Verpackungseinheiten der Position");
        addParameterType("Me", TYPE_TEXT, 10, "Mengeneinheiten-Typ der Position");
        addParameterType("MeAnz", TYPE_TEXT, 21, "Anzahl der Mengeneinheiten der Position");
        addParameterType("Zeichen", TYPE_TEXT, 50, null);
        addParameterType("CDMAnz", TYPE_TEXT, 21, null);
        addParameterType("LMAnz", TYPE_TEXT, 21, null);
        addParameterType("QMAnz", TYPE_TEXT, 21, null);
        addParameterType("Kammer", TYPE_TEXT, 25, null);
        addParameterType("SollPalAnz", TYPE_TEXT, 21, null);
        addParameterType("SollVPEAnz", TYPE_TEXT, 21, null);
        addParameterType("SollTatsGew", TYPE_TEXT, 21, null);
        addParameterType("KunBelName1", TYPE_TEXT, 50, "Absender - Name1 f\u00fcr Sammelladung");
        addParameterType("KunBelStrasse", TYPE_TEXT, 50, "Absender - Strasse f\u00fcr Sammelladung");
        addParameterType("BelLkz", TYPE_TEXT, 3, "Abgangsl\u00e4nderkennzeichen f\u00fcr Sammelladung");
        addParameterType("BelPlz", TYPE_TEXT, 7, "Abgangspostleitzahl f\u00fcr Sammelladung");
        addParameterType("BelOrt", TYPE_TEXT, 40, "Abgangsort f\u00fcr Sammelladung");
        addParameterType("BelX", TYPE_COORD, 8, "Abgang - L\u00e4ngengrad f\u00fcr Sammelladung");
        addParameterType("BelY", TYPE_COORD, 8, "Abgang - Breitengrad f\u00fcr Sammelladung");
        addParameterType("BelLaenge", TYPE_POS, 8, "Abgang - L\u00e4ngengrad f\u00fcr Sammelladung");
        addParameterType("BelBreite", TYPE_POS, 8, "Abgang - Breitengrad f\u00fcr Sammelladung");
        addParameterType("KunBelLkz", TYPE_TEXT, 3, "Absender - Land f\u00fcr Sammelladung");
        addParameterType("KunBelPlz", TYPE_TEXT, 7, "Absender - Postleitzahl f\u00fcr Sammelladung");
        addParameterType("KunBelOrt", TYPE_TEXT, 40, "Absender - Ort f\u00fcr Sammelladung");
        addParameterType("KunBelOrtsteil", TYPE_TEXT, 40, "Absender - Ortsteil f\u00fcr Sammelladung");
        addParameterType("KunBelName2", TYPE_TEXT, 50, "Absender - Name2 f\u00fcr Sammelladung");
        addParameterType("KunBelInfo", TYPE_TEXT, 255, "Absender - Info f\u00fcr Sammelladung");
    }

    /**
     * Stores a new ParameterType under the lower-cased name, replacing any entry with that key,
     * and returns it. The entry keeps the spelling it was given, so getName reports AufNr while
     * the key is aufnr.
     */
    private static ParameterType addParameterType(String name, int type, int length, String description) {
        String key = name!=null ? name.toLowerCase() : null;
        ParameterType result = new ParameterType(name, type, length, description);
        parameterTypes.put(key, result);
        return result;
    }

    public static ParameterType getParameterType(String name) {
        // Case-insensitive lookup: AUFNR, aufnr and AufNr all reach the entry registered as AufNr.
        ParameterType result = (ParameterType)parameterTypes.get(name!=null ? name.toLowerCase() : null);
        // An unregistered name is added as text with length 255 and the description [unknown],
        // under the name as given, so a caller never receives null and a second lookup returns the
        // same object.
        if (result==null) {
            result = addParameterType(name, TYPE_TEXT, 255, "[unknown]");
        }
        return result;
    }

    /**
     * Describes one parameter by name, type code, maximum length and description, none of which
     * change after construction. Two instances are equal when they share the type code and their
     * names match ignoring case; length and description play no part.
     */
    public static class ParameterType {
        private String paramName;
        private int paramType;
        private int maxlength;
        private String description;

        public ParameterType(String name, int type, int length, String desc) {
            paramName = name;
            paramType = type;
            maxlength = length;
            description = desc;
        }

        public String getName() {
            return paramName;
        }

        public int getType() {
            return paramType;
        }

        /**
         * Looks the type code up in typeMapping: TYPE_POS (7) gives Position.class, while
         * TYPE_DATE, TYPE_TIME and TYPE_DATETIME all give Date.class. A code outside 0 to 8 throws
         * ArrayIndexOutOfBoundsException.
         */
        public Class getTypeClass() {
            return typeMapping[paramType];
        }

        public int getMaxLength() {
            return maxlength;
        }

        public String getDescription() {
            return description;
        }

        public String toString() {
            return paramName;
        }

        public boolean equals(Object o) {
            if (!(o instanceof ParameterType)) {
                return false;
            }
            ParameterType other = (ParameterType)o;
            if (paramType!=other.getType()) {
                return false;
            }
            // Two null names count as equal; a null name never equals a non-null one.
            if (paramName==null) {
                return other.getName()==null;
            } else {
                return paramName.equalsIgnoreCase(other.getName());
            }
        }

        public int hashCode() {
            // Hashes the lower-cased name, so names that equals treats as equal ignoring case get
            // the same hash, and mixes in the type code by XOR. A null name hashes to the bitwise
            // complement of the type, so TYPE_TEXT (0) gives -1.
            return paramName!=null ? (paramType ^ paramName.toLowerCase().hashCode()) : ~paramType;
        }
    }

    /**
     * Indexed by type code and filled by the static block below, which runs after the first block
     * because static initializers run in textual order.
     */
    private static Class[] typeMapping = new Class[TYPE_COUNT];

    static {
        typeMapping[TYPE_TEXT] = String.class;
        typeMapping[TYPE_INT] = Integer.class;
        typeMapping[TYPE_FLOAT] = Double.class;
        typeMapping[TYPE_BOOLEAN] = Boolean.class;
        typeMapping[TYPE_DATE] = Date.class;
        typeMapping[TYPE_TIME] = Date.class;
        typeMapping[TYPE_DATETIME] = Date.class;
        typeMapping[TYPE_POS] = Position.class;
        typeMapping[TYPE_COORD] = Coordinate.class;
    }

    /**
     * Checks the settings for a boolean flag named &lt;param&gt;.&lt;type&gt;, first with the
     * given type and then with the name of the parameter type registered for it.
     */
    public static boolean isParameterToIgnore(String param, String type) {
        // Without both a parameter and a type there is no key to check, so nothing is ignored.
        if (param==null || param.length()<=0 || type==null || type.length()<=0) {
            return false;
        }
        // The first key uses the type exactly as passed, so param X and type aufnr give X.aufnr;
        // false is passed as the default.
        if (Settings.getBoolean(param+"."+type, false)) {
            return true;
        }
        // The second key uses the registered spelling: type aufnr resolves to AufNr, so X.AufNr is
        // checked next. For an unregistered type, getParameterType registers it under the spelling
        // given, so the second key repeats the first and the registry keeps the new entry.
        ParameterType paramType = MessageParameters.getParameterType(type);
        if (paramType!=null) {
            return Settings.getBoolean(param+"."+paramType.getName(), false);
        }
        return false;
    }

}
