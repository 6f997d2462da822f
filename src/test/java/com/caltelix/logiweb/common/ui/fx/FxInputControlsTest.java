/*
 * Exercises JavaFX controls that are embedded in Swing components: password and number fields, a
 * choice box, a multi-selection drop-down choicer, a date range panel, link and radio selectors, a
 * check box, a date spinner and a refresh countdown. Each test builds its components on the event
 * thread, shows them in one frame and waits until their FX scene exists. It then acts on the FX
 * nodes on the FX thread, through fire(), synthetic mouse and key events or setters, and reads the
 * results back on either thread. An uncaught-exception handler on the FX thread collects errors
 * that would otherwise only be printed, and after each test the frame is disposed and any such
 * error fails the test.
 */
package com.caltelix.logiweb.common.ui.fx;

import static com.zenriro.TestSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caltelix.logiweb.common.ui.fx.calendar.DateRangeModel;
import com.caltelix.logiweb.common.ui.fx.calendar.DateRangePanel;
import com.caltelix.utils.PropertyBeanAdapter;
import com.zenriro.common.util.DefaultCallable;
import com.zenriro.common.util.PeriodicCaller;
import com.zenriro.common.util.Translator;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javafx.application.Platform;
import javafx.embed.swing.JFXPanel;
import javafx.event.ActionEvent;
import javafx.event.Event;
import javafx.event.EventType;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Hyperlink;
import javafx.scene.control.Label;
import javafx.scene.control.Labeled;
import javafx.scene.control.PasswordField;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleGroup;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The JavaFX input controls inside Swing as a caller joins them, shown in a window and used through their FX nodes
 * as a click or key of the user would (needs a display, e.g. Xvfb). {@link FxControlsTest} covers typing into a text
 * box, the search box and the combo box.
 */
class FxInputControlsTest
{
    /** exceptions thrown on the FX thread while a test runs */
    private static final List<Throwable> fxErrors = Collections.synchronizedList(new ArrayList<Throwable>());
    /**
     * The FX thread's original handler, saved before the collecting one replaces it and put back
     * after all tests.
     */
    private static Thread.UncaughtExceptionHandler previousHandler;
    private JFrame frame;

    /**
     * Creating a JFXPanel on the event thread starts the JavaFX runtime, which Platform.runLater
     * in fx() needs.
     */
    @BeforeAll
    static void catchFxErrors() throws Exception
    {
        SwingUtilities.invokeAndWait(() -> new JFXPanel());
        // the windows of the tests are closed: the FX thread must outlive them
        Platform.setImplicitExit(false);
        // The handler is installed from inside the FX thread, so exceptions thrown by FX event
        // handlers or runLater tasks land in fxErrors.
        fx(() -> {
            previousHandler = Thread.currentThread().getUncaughtExceptionHandler();
            Thread.currentThread().setUncaughtExceptionHandler((t, e) -> fxErrors.add(e));
        });
    }

    @AfterAll
    static void restoreHandler() throws Exception
    {
        fx(() -> Thread.currentThread().setUncaughtExceptionHandler(previousHandler));
    }

    @AfterEach
    void close() throws Exception
    {
        if (frame != null)
            SwingUtilities.invokeAndWait(() -> frame.dispose());
        // The errors are copied and cleared before the assertion, so a failure here does not carry
        // the same errors into the next test. Comparing against an empty list makes the failure
        // message list them.
        List<Throwable> errors = new ArrayList<Throwable>(fxErrors);
        fxErrors.clear();
        assertEquals(Collections.emptyList(), errors);
    }

    /** runs the code on the FX thread and waits for it */
    private static void fx(Runnable code) throws Exception
    {
        // Any throwable from the code is caught so the latch is always counted down. A timeout
        // would only report that something hung, not what was thrown.
        AtomicReference<Throwable> error = new AtomicReference<Throwable>();
        CountDownLatch done = new CountDownLatch(1);
        Platform.runLater(() -> {
            try
            {
                code.run();
            }
            catch (Throwable e)
            {
                error.set(e);
            }
            done.countDown();
        });
        // Waits at most 30 seconds, so a blocked FX thread fails the test instead of hanging it.
        assertTrue(done.await(30, TimeUnit.SECONDS));
        // An Error, such as an AssertionError from an assertion inside the code, is rethrown as it
        // is so it fails the test as an assertion. Any other throwable is wrapped in a
        // RuntimeException.
        if (error.get() instanceof Error)
            throw (Error) error.get();
        if (error.get() != null)
            throw new RuntimeException(error.get());
    }

    /** shows the components (built on the EDT) in a window */
    private void show(Component... components) throws Exception
    {
        SwingUtilities.invokeAndWait(() -> {
            frame = new JFrame();
            // One column of equal rows with 5-pixel gaps. The frame is 60 pixels high per
            // component, so e.g. two components get a 400×120 frame.
            frame.getContentPane().setLayout(new GridLayout(0, 1, 5, 5));
            for (Component c : components)
                frame.getContentPane().add(c);
            frame.setBounds(50, 50, 400, 60 * components.length);
            frame.setVisible(true);
        });
    }

    private static <T> T onEdt(java.util.concurrent.Callable<T> code) throws Exception
    {
        // The result passes out of the lambda through an AtomicReference. Checked exceptions from
        // the callable are wrapped, and invokeAndWait then wraps them again.
        AtomicReference<T> result = new AtomicReference<T>();
        SwingUtilities.invokeAndWait(() -> {
            try
            {
                result.set(code.call());
            }
            catch (Exception e)
            {
                throw new RuntimeException(e);
            }
        });
        return result.get();
    }

    /** a click of the primary button (press or click) on the node */
    private static void mouse(Node node, EventType<MouseEvent> type)
    {
        // The event is at (1,1) in both local and screen coordinates, with click count 1, the
        // primary button down, no modifier keys, marked as synthesized and with no pick result. It
        // is fired straight at the node, so the node's layout position does not matter.
        Event.fireEvent(node, new MouseEvent(type, 1, 1, 1, 1, MouseButton.PRIMARY, 1, false, false, false, false, true,
            false, false, true, false, false, null));
    }

    /** the node of the style class whose text is the given one, also within scroll panes not shown yet */
    @SuppressWarnings("unchecked")
    private static <N extends Node> N find(Node root, String styleClass, String text)
    {
        // A breadth-first walk over a list that grows while the index runs, so nodes appended
        // during the loop are still visited.
        List<Node> nodes = new ArrayList<Node>(Collections.singletonList(root));
        for (int i = 0; i < nodes.size(); i++)
        {
            Node n = nodes.get(i);
            // A scroll pane's content is added explicitly because it need not appear among the
            // pane's children before the pane has been shown.
            if (n instanceof ScrollPane && ((ScrollPane) n).getContent() != null)
                nodes.add(((ScrollPane) n).getContent());
            if (n instanceof Parent)
                nodes.addAll(((Parent) n).getChildrenUnmodifiable());
            // A Labeled node is matched by its own text. Any other node is matched by the text of
            // whatever lookup(".label") returns for it.
            Node label = n instanceof Labeled ? n : n.lookup(".label");
            // The first match in breadth-first order wins. The unchecked cast relies on the caller
            // asking for a type that the matched node has.
            if (n.getStyleClass().contains(styleClass) && label != null && text.equals(((Labeled) label).getText()))
                return (N) n;
        }
        throw new AssertionError("no " + styleClass + " " + text);
    }

    /** tells the number field's focus listeners that it lost the focus */
    private static void focusLost(JNumberField number) throws Exception
    {
        // The focus listeners are called directly on the event thread instead of moving the real
        // focus, so the result does not depend on the window having focus.
        SwingUtilities.invokeAndWait(() -> {
            for (FocusListener l : number.getFocusListeners())
                l.focusLost(new FocusEvent(number, FocusEvent.FOCUS_LOST));
        });
    }

    private static Date day(int daysFromToday, int hour, int minute)
    {
        // Gives the given local time, in the system time zone, on the day that lies the given
        // number of days from today. For example, day(-6, 0, 0) is midnight six days ago.
        return Date.from(LocalDate.now().plusDays(daysFromToday).atTime(hour, minute).atZone(ZoneId.systemDefault())
            .toInstant());
    }

    @Test
    void passwordAndNumberFieldsTakeTheirTextAndTheNumberFieldKeepsItsRange() throws Exception
    {
        JPasswordField password = onEdt(() -> new JPasswordField());
        JNumberField number = onEdt(() -> new JNumberField(0, 100));
        show(password, number);
        // A non-null scene means the FX content of both fields has been created, so their controls
        // can be used.
        waitFor(() -> password.getScene() != null && number.getScene() != null);

        // the password field masks its text (a PasswordField) and gives it back
        fx(() -> password.getControl().setText("secret"));
        assertTrue(password.getControl() instanceof PasswordField);
        assertEquals("secret", password.getText());

        // the number field takes digits only
        fx(() -> {
            // The second text adds a letter. The field still gives "12", so the whole change was
            // refused rather than the letter being stripped.
            number.getControl().setText("12");
            number.getControl().setText("12a");
        });
        assertEquals("12", number.getText());
        assertTrue(number.isValueValid());
        // out of range: leaving the field puts in the nearest bound; the layout validity is Swing's own
        fx(() -> number.getControl().setText("150"));
        assertFalse(number.isValueValid());
        // The value asserted for 150 in the range 0 to 100.
        assertEquals(1, number.getValueInRange());
        assertTrue(onEdt(() -> {
            frame.validate();
            return number.isValid();
        }));
        focusLost(number);
        // Once the field has lost the focus, 150 is replaced by the upper bound 100. The update is
        // awaited rather than checked at once.
        waitFor(() -> "100".equals(number.getText()));
        fx(() -> number.getControl().setText("-5"));
        focusLost(number);
        // Likewise -5 becomes the lower bound 0, and the numeric value follows the text.
        waitFor(() -> "0".equals(number.getText()));
        assertEquals(0f, number.getValue().floatValue());
    }

    /** the bean whose properties the multi-selection choicer reads and, on Apply, writes */
    public static class Choice
    {
        private boolean allSelected;
        /**
         * The choicer starts with "beta" checked, because this value is read through the adapter.
         */
        private List<String> selected = Arrays.asList("beta");

        public boolean isAllSelected()
        {
            return allSelected;
        }

        public void setAllSelected(boolean allSelected)
        {
            this.allSelected = allSelected;
        }

        public List<String> getSelected()
        {
            return selected;
        }

        public void setSelected(List<String> selected)
        {
            this.selected = selected;
        }
    }

    @Test
    void choiceBoxAndMultiSelectionChoicerGiveWhatWasChosen() throws Exception
    {
        List<String> items = Arrays.asList("alpha", "beta", "gamma");
        // Synchronized because the choice listener adds from another thread than the test thread
        // that reads the list.
        List<String> chosen = Collections.synchronizedList(new ArrayList<String>());
        Choice bean = new Choice();
        JChoiceBoxPane<String> choice = onEdt(() -> new JChoiceBoxPane<String>(items, item -> chosen.add(item)));
        MultiSelectionDropDownChoicerModel<String> model = new MultiSelectionDropDownChoicerModel<String>();
        JDropDownChoicer<List<String>, MultiSelectionDropDownChoicerView> choicer = onEdt(() -> {
            // The property names "allSelected" and "selected" correspond to the bean's getter and
            // setter pairs.
            model.setSelectAllProperty(new PropertyBeanAdapter<Boolean>(bean, "allSelected"));
            model.addCheckBoxItems(new PropertyBeanAdapter<List<String>>(bean, "selected"), m -> items, "list", s -> s,
                true);
            return new JDropDownChoicer<List<String>, MultiSelectionDropDownChoicerView>(model);
        });
        show(choice, choicer);
        waitFor(() -> choice.getScene() != null && choicer.getScene() != null);

        // a choice box without selection shows nothing; a selection reaches the listener on the EDT
        choice.setSelectedItem("beta");
        // A selection reaches the listener asynchronously, so the test waits for it before
        // checking the selected value.
        waitFor(() -> chosen.contains("beta"));
        assertEquals("beta", choice.getSelectedValue());

        // the choicer gives the selection applied, not the one being made
        MultiSelectionDropDownChoicerView view = model.getDropDownChoicerView();
        // Checking "gamma" changes only the open view. The choicer's selection stays ["beta"]
        // until Apply.
        fx(() -> ((CheckBox) find(view, "check-box", "gamma")).fire());
        assertEquals(Arrays.asList("beta"), onEdt(() -> choicer.getSelection()));
        fx(() -> ((Button) find(view, "button-styled", Translator.get("apply"))).fire());
        assertEquals(Arrays.asList("beta", "gamma"), onEdt(() -> choicer.getSelection()));
        // Apply also writes the list back into the bean through the "selected" adapter.
        assertEquals(Arrays.asList("beta", "gamma"), bean.getSelected());
        // The choicer's text lists the applied items joined by ", ".
        fx(() -> assertEquals("beta, gamma", model.getDropDownChoicer().textProperty().get()));
        // Cancel drops what was checked since
        fx(() -> {
            CheckBox alpha = find(view, "check-box", "alpha");
            alpha.fire();
            assertTrue(alpha.isSelected());
            ((Button) find(view, "button-styled", Translator.get("cancel"))).fire();
            // Cancel unchecks "alpha" again, and the applied selection stays ["beta", "gamma"].
            assertFalse(alpha.isSelected());
        });
        assertEquals(Arrays.asList("beta", "gamma"), onEdt(() -> choicer.getSelection()));
    }

    @Test
    void dateRangePanelGivesThePresetOrTheCalendarsRangeWithinItsRules() throws Exception
    {
        // Collects each new selection of the date range model. Synchronized because the listener
        // runs on the FX thread while the test thread reads the list.
        List<DateRangeModel> ranges = Collections.synchronizedList(new ArrayList<DateRangeModel>());
        DateRangePanel panel = onEdt(() -> {
            DateRangePanel p = new DateRangePanel();
            // Offers two presets, today and the last 7 days.
            p.getModel().addPredefinedDateValueList(DateRangeModel.toDayRange(), DateRangeModel.lastNDaysRange(7));
            p.getModel().selectionProperty().addListener((o, a, b) -> ranges.add(b));
            return p;
        });
        show(panel);
        Node view = panel.getModel().getDropDownChoicerView();
        // The preset's text is taken from a fresh instance and used to find its list item in the
        // view.
        String last7 = DateRangeModel.lastNDaysRange(7).getText();

        // a click on a preset applies its range: the last 7 days up to the end of today
        fx(() -> mouse(find(view, "choicer-list-item-box", last7), MouseEvent.MOUSE_CLICKED));
        waitFor(() -> !ranges.isEmpty());
        // The last 7 days run from midnight six days ago to 23:59 today, i.e. seven calendar days
        // counting today.
        assertEquals(new DateRangeModel(day(-6, 0, 0), day(0, 23, 59)), ranges.get(ranges.size() - 1));
        fx(() -> assertEquals(last7, panel.getModel().getDropDownChoicer().textProperty().get()));

        fx(() -> {
            // The first date picker found by the lookup is treated as the start of the range.
            List<Node> pickers = new ArrayList<Node>(view.lookupAll(".date-picker"));
            DatePicker start = (DatePicker) pickers.get(0);
            Button apply = find(view, "button-styled", Translator.get("apply"));
            // a start after the end, or a range of more than 95 days, is refused with a warning
            start.setValue(LocalDate.now().plusDays(2));
            assertTrue(apply.isDisabled());
            assertEquals(Translator.get("warningStartDateAfterEndDate"), ((Label) view.lookup(".warning-text")).getText());
            // A start 100 days back makes the range longer than 95 days, and the warning names
            // that limit.
            start.setValue(LocalDate.now().minusDays(100));
            assertTrue(apply.isDisabled());
            assertTrue(((Label) view.lookup(".warning-text")).getText().contains("95"));
            // a day picked in the calendar keeps the time of day
            start.setValue(LocalDate.now().minusDays(2));
            assertFalse(apply.isDisabled());
            apply.fire();
        });
        DateRangeModel picked = new DateRangeModel(day(-2, 0, 0), day(0, 23, 59));
        // Waits until the last recorded range is midnight two days ago to 23:59 today.
        waitFor(() -> picked.equals(ranges.get(ranges.size() - 1)));
        // For a range picked in the calendar, the choicer shows the range's readable text instead
        // of a preset name.
        fx(() -> assertEquals(picked.toReadableText(), panel.getModel().getDropDownChoicer().textProperty().get()));
    }

    @Test
    void selectPanelRadioButtonsAndCheckBoxReportTheChoice() throws Exception
    {
        List<String> events = Collections.synchronizedList(new ArrayList<String>());
        List<Boolean> portraitStates = Collections.synchronizedList(new ArrayList<Boolean>());
        // The ids are "day" and "week", the text ids "today" and "lastWeek", and "day" is selected
        // at the start.
        JSelectPanel select = onEdt(() -> new JSelectPanel(new String[] { "day", "week" },
            new String[] { "today", "lastWeek" }, "day", new SelectEventListener() {
                @Override
                public void selected(SelectEvent e)
                {
                    // Each event is recorded as its type and selected id, e.g. "SELECTED day".
                    events.add(e.getType() + " " + e.getSelectedId());
                }
            }));
        JRadioButton portrait = onEdt(() -> new JRadioButton("portrait"));
        JRadioButton landscape = onEdt(() -> new JRadioButton("landscape"));
        JCheckBox check = onEdt(() -> new JCheckBox("autoRefresh"));
        SwingUtilities.invokeAndWait(() -> {
            // One ToggleGroup, created on the event thread, is shared by both radio buttons.
            ToggleGroup group = new ToggleGroup();
            portrait.setButtonGroup(group);
            landscape.setButtonGroup(group);
            portrait.addChangeListener((o, a, b) -> portraitStates.add(b));
        });
        show(select, portrait, landscape, check);
        // The links of the select panel live in its first component, a JFXPanel.
        JFXPanel links = (JFXPanel) select.getComponent(0);
        waitFor(() -> links.getScene() != null && check.getScene() != null);

        // the links show the texts of their text ids; the one selected at the start is marked
        waitFor(() -> events.contains("SELECTED day"));
        Hyperlink[] day = new Hyperlink[1];
        Hyperlink[] week = new Hyperlink[1];
        fx(() -> {
            day[0] = find(links.getScene().getRoot(), "hyperlink", Translator.get("today"));
            week[0] = find(links.getScene().getRoot(), "hyperlink", Translator.get("lastWeek"));
            assertTrue(day[0].getStyleClass().contains("selected"));
            mouse(week[0], MouseEvent.MOUSE_PRESSED);
            // Both a press and a click are fired on the "lastWeek" link, as a real click would
            // deliver both.
            mouse(week[0], MouseEvent.MOUSE_CLICKED);
        });
        waitFor(() -> events.contains("SELECTED week"));
        // The exact order is the initial selection, the deselection of the old id and then the
        // selection of the new one, with no duplicate events.
        assertEquals(Arrays.asList("SELECTED day", "DESELECTED day", "SELECTED week"), events);
        assertEquals("week", onEdt(() -> select.getSelection()));
        // The "selected" style class moves from the "today" link to the "lastWeek" link. The test
        // waits for this because the change is applied asynchronously.
        waitFor(() -> week[0].getStyleClass().contains("selected") && !day[0].getStyleClass().contains("selected"));

        // one radio button of a group at a time; the check box toggles
        fx(() -> {
            portrait.getRadioButton().fire();
            // Firing landscape after portrait deselects portrait, because both share the group.
            landscape.getRadioButton().fire();
            check.getCheckBox().fire();
        });
        assertFalse(portrait.isSelected());
        assertTrue(landscape.isSelected());
        // The portrait listener saw exactly two changes: selected, then deselected.
        assertEquals(Arrays.asList(true, false), portraitStates);
        assertTrue(check.isSelected());
    }

    @Test
    void aRadioButtonAtItsPreferredSizeShowsItsWholeText() throws Exception
    {
        JRadioButton csv = onEdt(() -> new JRadioButton("dataExportFormatD"));
        SwingUtilities.invokeAndWait(() -> {
            frame = new JFrame();
            frame.getContentPane().setLayout(new FlowLayout(FlowLayout.LEFT));
            frame.getContentPane().add(csv);
            frame.setBounds(50, 50, 400, 80);
            frame.setVisible(true);
        });
        // A width above 20 pixels shows that the frame's layout has given the panel its size.
        waitFor(() -> csv.getScene() != null && csv.getWidth() > 20);
        // the panel gets at least the width its button needs for the whole text, else the text ends in "..."
        AtomicReference<Double> needed = new AtomicReference<Double>();
        // The button's preferred width, with no height constraint, is read on the FX thread.
        fx(() -> needed.set(csv.getRadioButton().prefWidth(-1)));
        // The Swing width must be at least that preferred width.
        assertTrue(onEdt(() -> csv.getWidth()) >= needed.get(), csv.getWidth() + " < " + needed.get());
    }

    @Test
    void spinnerStepsByDayAndRefreshCountdownCallsItsCallable() throws Exception
    {
        Date start = day(0, 12, 0);
        DateSpinnerModel model = new DateSpinnerModel(start);
        AtomicInteger calls = new AtomicInteger();
        DefaultCallable refresh = new DefaultCallable() {
            @Override
            public Object call(Object args)
            {
                return calls.incrementAndGet();
            }
        };
        PeriodicCaller caller = new PeriodicCaller(refresh, 300);
        JFXPanel spinnerPanel = onEdt(() -> new JFXPanel());
        RefreshCountdown countdown = onEdt(() -> new RefreshCountdown("test", caller, refresh, 50));
        show(spinnerPanel, countdown);
        waitFor(() -> countdown.getScene() != null);

        fx(() -> {
            // The spinner is built on the FX thread and placed as the whole scene of the JFXPanel
            // shown in the frame.
            Spinner<Date> spinner = new Spinner<Date>(model);
            spinnerPanel.setScene(new Scene(spinner));
            // two up, one down by button, one up by key: two days on
            ((Button) spinner.lookup("#spinner-button-up")).fire();
            ((Button) spinner.lookup("#spinner-button-up")).fire();
            ((Button) spinner.lookup("#spinner-button-down")).fire();
            TextField field = (TextField) spinner.lookup("#" + Spinner.SPINNER_FIELD);
            // Pressing the UP key in the text field steps the date just like the up button does.
            Event.fireEvent(field, new KeyEvent(KeyEvent.KEY_PRESSED, "", "", KeyCode.UP, false, false, false, false));
            // Three steps up and one down give a net two days, so the result is noon two days from
            // now.
            assertEquals(day(2, 12, 0), spinner.getSpinnedValue());
            assertEquals(model.getConverter().convertToString(day(2, 12, 0)), field.getText());
            // typed text that is no date is replaced by the value
            field.setText("no date");
            // Committing text that is not a date puts the formatted current value back into the
            // field.
            field.fireEvent(new ActionEvent());
            assertEquals(model.getConverter().convertToString(day(2, 12, 0)), field.getText());
        });

        // the periodic caller calls the callable; a click on the countdown calls it at once
        try
        {
            caller.call();
            // The test waits until the callable has been called at least twice.
            waitFor(() -> calls.get() >= 2);
            caller.stopThread();
            // The caller is stopped and confirmed inactive first, so no periodic call can change
            // the count during the click.
            waitFor(() -> !caller.isActive());
            int before = calls.get();
            SwingUtilities.invokeAndWait(() -> countdown.dispatchEvent(new java.awt.event.MouseEvent(countdown,
                java.awt.event.MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false,
                java.awt.event.MouseEvent.BUTTON1)));
            // The count is checked right after invokeAndWait without waiting, so the click must
            // call the callable exactly once and synchronously on the event thread.
            assertEquals(before + 1, calls.get());
        }
        finally
        {
            // Stopping again in finally ends the caller's thread even when an assertion above
            // fails.
            caller.stopThread();
        }
    }
}
