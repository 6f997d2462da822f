/*
 * Runs the converter's Swing control end to end against an in-process LogiwebServer, one
 * dispatching system after another. Each test selects a system, writes input files, clicks the
 * run-now buttons, and checks both the orders and messages on the server through the API and the
 * files written to disk. Server, control, the logged-in api, the folders under the user's home and
 * Settings are shared by all tests. The Order annotations matter: later tests rely on server data
 * and export positions left by earlier ones, e.g. order G-100 reappears in the LIS and SOLO
 * exports. The last test closes the server and starts a new one.
 */
package com.zenriro.logiweb.tools.converter;

import static com.zenriro.TestSupport.waitFor;
import static com.zenriro.TestSupport.field;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenriro.common.util.CommonContext;
import com.zenriro.common.util.Settings;
import com.zenriro.logiweb.api.Api;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.fleet.MessageFilterByInbound;
import com.zenriro.logiweb.api.fleet.MessageOut;
import com.zenriro.logiweb.api.order.OrderFilter;
import com.zenriro.logiweb.api.order.OrderOut;
import com.zenriro.logiweb.standin.LogiwebServer;
import com.zenriro.logiweb.tools.converter.data.ConfigurationMessage;
import com.zenriro.logiweb.tools.converter.data.ImportMessage;
import com.zenriro.logiweb.tools.converter.generic.GenericConverter;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Import and export of each dispatching system through the run-now buttons, with the service stopped, against the
 * stand-in: files in import.dir become orders, tours and messages on the server; inbound messages and order states
 * become files in export.dir. The stand-in's drivers answer each sent order (data.xml), so orders reach later states.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ImportExportTest
{
    /**
     * Replaced by the last test after it closes it, so stop closes the current instance.
     */
    private static LogiwebServer server;
    private static JConverter control;
    private static Api api;
    /**
     * Each system gets its own folder with import and export inside; select empties both before
     * each use.
     */
    private static File base = new File(System.getProperty("user.home"), "importExport");

    @BeforeAll
    static void start() throws Exception
    {
        // The converter's address below is built from the port the server reports.
        server = new LogiwebServer(0);
        // The server runs on its own thread so the test thread can go on.
        new Thread(server).start();
        // Removes a settings file left in the user's home before the settings are initialised.
        new File(System.getProperty("user.home"), "telematik/converter/settings.cfg").delete();
        VCLShConverter.initSettings();
        VCLShConverter.initLanguage();
        // The -addr argument points the converter at the server; commandRequest(null) then builds
        // the control that the tests drive directly.
        VCLShConverter converter = new VCLShConverter(new String[] { "-addr", "http://127.0.0.1:" + server.getPort() + "/logiweb/servlet/rpcrouter2.2" });
        converter.commandRequest(null);
        control = (JConverter) converter.getControl();
        control.initialRestore();
        // Switched off so that no warning or error dialog waits for a user during the run.
        Settings.setBoolean("warnings.display", false);
        Settings.setBoolean("errors.display", false);
        Settings.setBoolean("export.all", true);
        Settings.setInt("export.initial.days", -1); // the seeded messages are from 2024
        // The panel and its edits are private members fetched by name, so renaming them in the
        // control breaks this lookup.
        TabAuthConnectComponent auth = field(control, "authConnectPanel");
        JTextComponent user = field(auth, "userEdit"), password = field(auth, "passwordEdit");
        // Login runs on the event thread as a user's click would; the assertion below requires an
        // authenticated session before any test runs.
        SwingUtilities.invokeAndWait(() -> { user.setText("demo"); password.setText("demo"); control.doCommand("loginAction"); });
        // The tests use this session to query orders and outbound messages.
        api = (Api) CommonContext.get("API");
        assertTrue(api.getSessionHandler().isAuth());
    }

    @AfterAll
    static void stop() throws Exception
    {
        // Logs out through the control before the server is closed, as the logout needs it.
        SwingUtilities.invokeAndWait(() -> control.doCommand("logoutAction"));
        server.close();
    }

    /** Selects the dispatching system with its own import and export folders and writes the files to import. */
    private static File select(String id, String version, String... files) throws Exception
    {
        File dir = new File(base, id);
        // Both folders are emptied, so files from an earlier test or run do not count in the waits
        // and assertions.
        for (String sub : new String[] { "import", "export" })
            for (String name : names(new File(dir, sub)))
                new File(dir, sub + "/" + name).delete();
        // The id and its version choose the converter that reads and writes the files; import and
        // export folders are set per system.
        Settings.set("system.id", id);
        Settings.set("system." + id + ".version", version);
        Settings.set("import.dir", new File(dir, "import").getPath());
        Settings.set("export.dir", new File(dir, "export").getPath());
        new File(dir, "import").mkdirs();
        // files alternates name and content, so an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < files.length; i += 2)
            Files.write(new File(dir, "import/" + files[i]).toPath(), files[i + 1].getBytes(StandardCharsets.UTF_8));
        return dir;
    }

    private static List<String> names(File dir)
    {
        String[] names = dir.list();
        // list returns null for a missing or unreadable folder, which counts as empty. Sorting by
        // natural String order lets callers compare the result with List.of regardless of the file
        // system's order.
        List<String> list = new ArrayList<String>(names == null ? List.of() : Arrays.asList(names));
        list.sort(null);
        return list;
    }

    /** Clicks the run-now button of the import or export tab. */
    private static void runNow(String tab) throws Exception
    {
        // The button lies three members deep: the tab panel, its polling interval component, then
        // that component's run-now button. It must be enabled before the click.
        AbstractButton button = field(field(field(control, tab + "Panel"), "pollingInterval"), "immediateButton");
        assertTrue(button.isEnabled());
        SwingUtilities.invokeAndWait(button::doClick);
    }

    /** Runs the import now and waits until the import folder holds just the names given. */
    private static void importNow(File dir, String... left) throws Exception
    {
        runNow("import");
        // Done when the import folder holds exactly these names in sorted order. Handled files
        // disappear; files that failed stay, renamed with a suffix such as .denotation.failed.
        waitFor(() -> names(new File(dir, "import")).equals(List.of(left)));
    }

    /** Runs the export now and waits for the number of files; returns their contents by file name. */
    private static TreeMap<String, String> exportNow(File dir, int count) throws Exception
    {
        runNow("export");
        File out = new File(dir, "export");
        // Waits for the expected count with no .tmp file left, so every file is complete.
        waitFor(() -> names(out).size() == count && names(out).stream().noneMatch(n -> n.endsWith(".tmp")));
        Thread.sleep(200); // no further file follows
        // After the pause, any extra file makes this count check fail.
        assertEquals(count, names(out).size(), names(out).toString());
        // A TreeMap keeps the files in name order, which values relies on.
        TreeMap<String, String> files = new TreeMap<String, String>();
        for (String name : names(out))
            files.put(name, new String(Files.readAllBytes(new File(out, name).toPath()), StandardCharsets.UTF_8));
        return files;
    }

    /** The orders on the server with this external number: vehicle, type, state, flags and address names. */
    private static List<String> orders(String externalNumber) throws Exception
    {
        List<String> found = new ArrayList<String>();
        // Fetches all orders with an empty filter and keeps those with this exact external number.
        // Joining vehicle, type, state, flags, tour and address names lets a single equality check
        // them all.
        for (OrderOut o : api.getOrderApi().getOrder(new OrderFilter(), null, new Ordering()))
        {
            if (!externalNumber.equals(o.getExternalNumber()))
                continue;
            String s = o.getVehicleDenotation() + " type " + o.getOrderType() + " state " + o.getOrderState()
                + (o.isAcknowledgeRequired() ? " ack" : "") + (o.isRejectionAllowed() ? " reject" : "")
                + (o.isMiniTourIdSet() ? " tour " + o.getMiniTourExternalNumber() : "");
            for (int i = 0; o.getAddress() != null && i < o.getAddress().length; i++)
                s += " | " + o.getAddress()[i].getName();
            found.add(s);
        }
        return found;
    }

    /** The messages sent to vehicles (outbound) after the given number of them. */
    private static List<String> sent(int after) throws Exception
    {
        List<String> found = new ArrayList<String>();
        // Drops the first after entries, so the list holds what was sent since the count was
        // taken, provided the server lists new messages last.
        for (MessageOut m : api.getFleetApi().getMessage(new MessageFilterByInbound(false), null, new Ordering()))
            found.add(m.getVehicleDenotation() + ": " + m.getDescription());
        return found.subList(after, found.size());
    }

    /** The values of an attribute or element (groups joined by blanks) of each file, in file name order. */
    private static List<String> values(TreeMap<String, String> files, String regex)
    {
        List<String> found = new ArrayList<String>();
        Pattern p = Pattern.compile(regex);
        for (String content : files.values())
        {
            Matcher m = p.matcher(content);
            while (m.find())
            {
                // Group 1 starts the value and each further group is added after a blank, so two
                // groups give e.g. "G-100 SENT".
                String value = m.group(1);
                for (int i = 2; i <= m.groupCount(); i++)
                    value += " " + m.group(i);
                found.add(value);
            }
        }
        return found;
    }

    @Test
    @Order(1)
    void genericFilesBecomeMessagesAndAnOrderAndInboundMessagesAndOrderStatesBecomeFiles() throws Exception
    {
        // Counted before the import so that only the messages it sends are compared.
        int before = sent(0).size();
        // TRUCK-9 is not a known vehicle, so d.xml is expected to stay behind as failed; the other
        // four files are consumed.
        File dir = select("generic", "2.5.001",
            "a.xml", "<textMessage version=\"2.5.001\" receiver=\"M-AC 101\"><text>Bitte Rampe &lt;4&gt; & 5</text></textMessage>",
            "b.xml", "<order receiver=\"M-AC 102\" externalNumber=\"G-100\" orderType=\"TRANSPORT\" acknowledgeRequired=\"true\""
                + " rejectionAllowed=\"true\"><details>2 Paletten</details><address id=\"UPLOAD\" name=\"Muster GmbH\" city=\"Muenchen\"/>"
                + "<address id=\"UNLOAD\" name=\"Kunde AG\" city=\"Berlin\"><remark>Rampe 3</remark></address></order>",
            "c.xml", "<positionRequest receiver=\"M-AC 103\"/>",
            "d.xml", "<textMessage receiver=\"TRUCK-9\"><text>Hallo</text></textMessage>",
            "e.xml", "<configurationMessage receiver=\"M-AC 101\" lengthInterval=\"500\"/>");
        // Only d.xml is left, renamed.
        importNow(dir, "d.xml.denotation.failed");
        // the driver of M-AC 102 loads and finishes it (data.xml)
        assertEquals(List.of("M-AC 102 type 3 state 4 ack reject | Muster GmbH | Kunde AG"), orders("G-100"));
        // Sorted because the order in which the files are sent is not fixed.
        List<String> sent = sent(before);
        sent.sort(null);
        assertEquals(List.of("M-AC 101: Configuration", "M-AC 101: Textnachricht: \"Bitte Rampe <4> & 5\"", "M-AC 103: PositionRequest"), sent);

        // Nine files: six inbound messages with IDs 9 to 14 and the three states of G-100.
        TreeMap<String, String> files = exportNow(dir, 9);
        // Names are IN_ plus 14 digits, with three more digits optional.
        assertTrue(files.keySet().stream().allMatch(n -> n.matches("IN_\\d{14}(\\d{3})?\\.xml")), files.keySet().toString());
        assertEquals(List.of("9", "10", "11", "12", "13", "14"), values(files, "messageID=\"(\\d+)\""));
        assertEquals(List.of("G-100 SENT", "G-100 ACTIVE", "G-100 FINISHED"), values(files, "externalNumber=\"(G-100)\"[^>]* newStatus=\"(\\w+)\""));
        // Both root elements must occur among the files.
        assertTrue(values(files, "<(orderState|message) ").containsAll(List.of("orderState", "message")));
        assertEquals(List.of("STATUS"), values(files, "messageType=\"(STATUS)\""));

        // the next run resumes after the last message and order state, the reset button starts over
        for (File f : new File(dir, "export").listFiles())
            f.delete();
        // The run exports nothing because the converter resumes after what it exported last. A
        // fixed pause is used since no file is awaited.
        runNow("export");
        Thread.sleep(500);
        assertEquals(List.of(), names(new File(dir, "export")));
        AbstractButton reset = field(field(control, "exportPanel"), "msgIdResetButton");
        waitFor(reset::isEnabled); // the tab enables it once a second
        SwingUtilities.invokeAndWait(reset::doClick);
        // After the reset the same nine files are written again.
        assertEquals(9, exportNow(dir, 9).size());
    }

    @Test
    @Order(2)
    void lisLinesBecomeMessagesAndAnOrderAndInboundTextsPositionsAndOrderStatesBecomeLines() throws Exception
    {
        int before = sent(0).size();
        // The TRUCK-9 line fails, and the whole file is kept as failed even though its other lines
        // are still sent.
        File dir = select("LIS", "02.06.2004", "auftrag.txt",
            "020|20240115|0830|M-AC 101|4711|Fahrertext=Bitte Lager 3 anfahren|AufNr=1234|\r\n"
            + "010|20240115|0830|M-AC 103||\r\n"
            + "050|20240115|0830|HH-NL 7|4712|AufNr=2001|KunAbsName1=Muster GmbH|AbgOrt=Muenchen|KunEmpName1=Kunde AG|EmgOrt=Berlin|Inhalt=Paletten|\r\n"
            + "020|20240115|0830|TRUCK-9|1|Fahrertext=Hallo|\r\n");
        // Only the LIS file remains, renamed.
        importNow(dir, "auftrag.txt.denotation.failed");
        // the driver of HH-NL 7 cancels it (data.xml)
        assertEquals(List.of("HH-NL 7 type 3 state 5 | Muster GmbH | Kunde AG"), orders("2001[4712]"));
        // The reference field 4711 is appended to the driver text as |ref=4711.
        assertEquals(List.of("M-AC 101: Textnachricht: \"Bitte Lager 3 anfahren|ref=4711\"", "M-AC 103: PositionRequest"), sent(before));

        // free texts and positions (no status or vehicle data in LIS) and all order states so far: G-100 and 2001
        TreeMap<String, String> files = exportNow(dir, 4 + 3 + 2);
        assertTrue(files.keySet().stream().allMatch(n -> n.matches("msg_\\d{8}_\\d{6}_\\d+\\.txt")), files.keySet().toString());
        // Of the trailing numbers, those with two digits are expected to be 11 to 14.
        assertEquals(List.of("11", "12", "13", "14"), files.keySet().stream().map(n -> n.replaceAll(".*_|\\.txt", ""))
            .filter(n -> n.length() == 2).toList());
        // The exact line fixes the field order: record type, date, time, vehicle, zero, then
        // position and driver text fields, ending in CRLF.
        assertTrue(files.values().contains("025|20240506|0712|M-AC 101|0|PosLaenge=0115448E|Fahrertext=Textnachricht: \"Beim Kunden "
            + "angekommen, warte auf Entladung\"|PosBreite=0481512N|\r\n"), files.values().toString());
        // A position record without driver text.
        assertTrue(files.values().contains("015|20240506|0740|M-AC 101|0|PosLaenge=0115755E|PosBreite=0481374N|\r\n"));
        // 2001: sent and cancelled, with the remark as driver text
        assertEquals(List.of("115 AufNr=2001|", "210 Fahrertext=Fahrzeug ausgelastet|AufNr=2001|"),
            values(files, "(?m)^(\\d+)\\|\\d+\\|\\d+\\|HH-NL 7\\|4712\\|(.*)$"));
        // G-100: sent, active with the detail "Beladen" (its code from OrderStates-LIS.xls) and finished
        assertEquals(List.of("115", "230", "275"), values(files, "(?m)^([12]\\d\\d)\\|\\d+\\|\\d+\\|M-AC 102\\|0\\|$"));
    }

    @Test
    @Order(3)
    void soloFilesBecomeMessagesAnOrderAndATourAndInboundMessagesAndActiveStatesBecomeFiles() throws Exception
    {
        // Counted before the SOLO import.
        int before = sent(0).size();
        // The same sender and receiver block serves both the single order and the order inside the
        // tour.
        String address = "<ABS><N1>Muster GmbH</N1><ORT1>Muenchen</ORT1></ABS><EMP><N1>Kunde AG</N1><ORT1>Berlin</ORT1></EMP>";
        // a.xml carries a date and time, which become a prefix of the sent text; d.xml wraps order
        // S-301 in tour TOUR-7.
        File dir = select("SOLO", "1.0",
            "a.xml", "<TEXTNACHRICHT Version=\"1.0\" Sender=\"ADMIN\"><FZGID>M-AC 101</FZGID><DT>15.01.2024</DT><ZEIT>08:30</ZEIT>"
                + "<TEXT>Bitte Lager 3 anfahren</TEXT></TEXTNACHRICHT>",
            "b.xml", "<POSANFRAGE><FZGID>M-AC 103</FZGID></POSANFRAGE>",
            "c.xml", "<TA Receiver=\"M-AC 102\"><NR>S-300</NR>" + address + "</TA>",
            "d.xml", "<CarloTourOut><NK><NR>77</NR><FZGID>M-AC 102</FZGID></NK><TO><TONR>TOUR-7</TONR><BEZ>Nord</BEZ>"
                + "<TA><NR>S-301</NR>" + address + "</TA></TO></CarloTourOut>",
            "e.xml", "<TEXTNACHRICHT><FZGID>TRUCK-9</FZGID><TEXT>Hallo</TEXT></TEXTNACHRICHT>");
        // Only e.xml, with the unknown vehicle, remains.
        importNow(dir, "e.xml.denotation.failed");
        assertEquals(List.of("M-AC 102 type 3 state 4 | Muster GmbH | Kunde AG"), orders("S-300"));
        // Besides the fields of S-300, the tour's order is linked to TOUR-7.
        assertEquals(List.of("M-AC 102 type 3 state 4 tour TOUR-7 | Muster GmbH | Kunde AG"), orders("S-301"));
        List<String> sent = sent(before);
        sent.sort(null);
        // The date and time of a.xml precede the text.
        assertEquals(List.of("M-AC 101: Textnachricht: \"15.01.2024, 08:30: Bitte Lager 3 anfahren\"", "M-AC 103: PositionRequest"), sent);

        // six inbound messages; of the order states only the active ones (G-100, S-300, S-301)
        TreeMap<String, String> files = exportNow(dir, 6 + 3);
        // Same naming as in the generic export.
        assertTrue(files.keySet().stream().allMatch(n -> n.matches("IN_\\d{14}(\\d{3})?\\.xml")), files.keySet().toString());
        // Root element names followed by a blank or a closing bracket, so the longer
        // POSANFRAGE-style names do not match.
        List<String> roots = values(files, "<(TEXTNACHRICHT|POSANTWORT|LENKZEIT|STATUSTA)[ >]");
        roots.sort(null);
        // Four texts, one position answer, one driving-time message and three order states: nine,
        // matching the export count.
        assertEquals(List.of("LENKZEIT", "POSANTWORT", "STATUSTA", "STATUSTA", "STATUSTA", "TEXTNACHRICHT", "TEXTNACHRICHT",
            "TEXTNACHRICHT", "TEXTNACHRICHT"), roots);
        // the driving states of the status message and the code of "Beladen", from OrderStates-SOLO.xls
        assertEquals(List.of("LENKEN", "ARBEIT"), values(files, "<(?:AKTUELLE)?AKTIVITAET>(\\w+)<"));
        // Each of the three active states carries the same code.
        assertEquals(List.of("21", "21", "21"), values(files, "<CODE>(\\w+)</CODE>"));
    }

    @Test
    @Order(4)
    void aGenericConfigurationMessageKeepsItsOwnValuesAndLeavesOutWhatItDoesNotGive() throws Exception
    {
        // Both files are read directly by a GenericConverter, without the server or the import
        // run.
        File dir = select("generic", "2.5.001",
            "a.xml", "<configurationMessage receiver=\"M-AC 101\" counterMode=\"COUNTER_DEPENDENT\" timeInterval=\"60\""
                + " validityBegin=\"2024-01-15T08:00:00Z\"/>",
            "b.xml", "<configurationMessage receiver=\"M-AC 101\" lengthInterval=\"500\"/>");
        GenericConverter converter = new GenericConverter();
        // Each file yields one import message, the configuration message, at index 0.
        ImportMessage[] first = converter.readMessages(new File(dir, "import/a.xml"), "2.5.001");
        ImportMessage[] second = converter.readMessages(new File(dir, "import/b.xml"), "2.5.001");
        ConfigurationMessage a = (ConfigurationMessage) first[0], b = (ConfigurationMessage) second[0];
        // COUNTER_DEPENDENT is expected to read as 1.
        assertEquals(1, a.getCounterMode());
        assertEquals(60, a.getTimeInterval());
        // a gives no lengthInterval, so it is marked unsupported rather than set to zero.
        assertFalse(a.isLengthIntervalSupported());
        // The Z suffix makes the time UTC, so the expected milliseconds do not depend on the local
        // zone.
        assertEquals(new Date(1705305600000L), a.getValidityBegin());
        assertEquals(500, b.getLengthInterval());
        // b gives no timeInterval, so it is unsupported; likewise no validity begin is set.
        assertFalse(b.isTimeIntervalSupported());
        assertNull(b.getValidityBegin());
    }

    @Test
    @Order(5)
    void withDenotationMappingAndIgnoreTheExportKeepsTheMessagesOfUnmappedVehiclesAsFailed() throws Exception
    {
        // The folder comes from the settings; the map file links LKW-17 to M-AC 102 and starts
        // unapproved.
        File mappings = new File(Settings.getFileName("denotation.mappings.dir", null));
        mappings.mkdirs();
        Files.write(new File(mappings, "denotations-generic.map").toPath(), "LKW-17;M-AC 102;;;0\n".getBytes(StandardCharsets.UTF_8));
        // Mapping is on for the generic system, and vehicles without a mapping are to be ignored.
        Settings.setBoolean("map.vehicle.denotation.generic", true);
        Settings.set("map.vehicle.denotation.generic.unknown", "ignore");
        // The finally block switches the mapping off again whatever happens, so later tests export
        // without it.
        try
        {
            // No files are written; this only selects the system and empties its folders.
            File dir = select("generic", "2.5.001");
            // the messages 9 to 14: those of M-AC 102 go out as LKW-17, the others are kept as failed
            Settings.setInt("last.orderState.generic", Integer.MAX_VALUE - 1);
            Settings.remove("last.message.generic");
            runNow("export");
            File out = new File(dir, "export");
            // One written file and five kept as failed: six in all.
            waitFor(() -> names(out).size() == 6 && names(out).stream().noneMatch(n -> n.endsWith(".tmp")));
            List<String> written = new ArrayList<String>();
            for (String name : names(out))
                if (name.endsWith(".xml"))
                    written.add(new String(Files.readAllBytes(new File(out, name).toPath()), StandardCharsets.UTF_8).replaceAll("(?s).*sender=\"([^\"]*)\".*", "$1"));
            assertEquals(List.of("LKW-17"), written);
            assertEquals(5, names(out).stream().filter(n -> n.endsWith(".unknown-denotation.failed")).count());
            // the vehicle id found is kept in the mapping file, the mapping approved
            assertEquals("LKW-17;M-AC 102;;102;1", Files.readAllLines(new File(mappings, "denotations-generic.map").toPath()).stream()
                .filter(l -> !l.startsWith("#")).findFirst().get());
        }
        finally
        {
            Settings.setBoolean("map.vehicle.denotation.generic", false);
        }
    }

    @Test
    @Order(6)
    void aFileWhoseFirstMessagesWereSentWhenTheServerFailsIsNotSentAgain() throws Exception
    {
        // A second session, logged in as another user, watches outbound messages independently of
        // the converter's session.
        Api watcher = new Api();
        watcher.setConnectionString(api.getConnectionString());
        watcher.login("dispo", "dispo2017");
        // The outbound count before the import, used to detect the first message the file sends.
        int before = watcher.getFleetApi().getMessage(new MessageFilterByInbound(false), null, new Ordering()).length;
        StringBuilder lines = new StringBuilder();
        // 3000 lines keep the import running long enough for the server to be closed midway.
        for (int i = 1; i <= 3000; i++)
            lines.append("020|20240115|0830|M-AC 101|" + i + "|Fahrertext=Nachricht " + i + "|\r\n");
        File dir = select("LIS", "02.06.2004", "texte.txt", lines.toString());
        // The run is started without waiting for the import folder.
        runNow("import");
        try
        {
            // Waits until at least one message from the file has gone out.
            waitFor(() -> watcher.getFleetApi().getMessage(new MessageFilterByInbound(false), null, new Ordering()).length > before);
            server.close(); // the server is gone before the file's last message
            // Waits until the file has been renamed.
            waitFor(() -> !names(new File(dir, "import")).equals(List.of("texte.txt")));
            // A file cut off after some messages were sent gets its own suffix, so the next run
            // does not send them twice.
            assertEquals(List.of("texte.txt.partly-sent.failed"), names(new File(dir, "import")));
        }
        finally
        {
            // the server is back for the log out
            server = new LogiwebServer(server.getPort());
            new Thread(server).start();
            // The api logs in again so that stop can log out.
            api.login("demo", "demo");
        }
    }
}
