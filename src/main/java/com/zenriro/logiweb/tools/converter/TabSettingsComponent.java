/*
 * Builds the settings tab from three bordered panels: language, warnings and notes. Any change to
 * the language check box or the chooser selection goes through applyLanguageSettings. That method
 * writes or removes the "lang" setting and, when the effective language changes, sets the default
 * locale and re-translates the main window. The warnings panel ties together a sound on/off check
 * box, a default/user-defined radio pair, a file path with a chooser and two test buttons; the
 * setXxxEnabled helpers derive which of these are enabled. The notes panel has one reset button
 * per note prefix, and a daemon timer re-enables a button whenever any setting under its prefix is
 * false.
 */
package com.zenriro.logiweb.tools.converter;

import com.zenriro.common.swing.Layouter;
import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.swing.TButton;
import com.zenriro.common.swing.TCheckBox;
import com.zenriro.common.swing.TRadioButton;
import com.zenriro.common.swing.TranslatedBorder;
import com.zenriro.common.swing.Utilities;
import com.zenriro.common.swing.WTextField;
import com.zenriro.common.swing.laf.ZenriroTheme;
import com.zenriro.common.swingx.JControl;
import com.zenriro.common.swingx.JLanguageSettingsTab;
import com.zenriro.common.swingx.JLanguageSettingsTab.LanguageItem;
import com.zenriro.common.swingx.JNoteSettingsTab;
import com.zenriro.common.util.CommonContext;
import com.zenriro.common.util.MessageFormat;
import com.zenriro.common.util.Settings;
import com.zenriro.common.util.Translator;
import com.zenriro.logiweb.api.Api;
import com.caltelix.logiweb.common.ui.fx.JComboBoxPane;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.ObservableList;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

/**
 * Concrete implementation of a ConverterComponent with the language, warning
 * and note settings which can be changed by the user.
 */
class TabSettingsComponent extends ConverterComponent {

    private static Logger logger = Logger.getLogger(TabSettingsComponent.class);

    private TCheckBox userLang;

    private JComboBoxPane<LanguageItem> langChooser;

    private TCheckBox playWarningSounds;

    private TRadioButton playDefaultWarningSound;

    private TRadioButton playUserDefinedWarningSound;

    private JButton audioDefaultTestButton;

    private WTextField audioFilePath;

    private JButton audioFileChooseButton;

    private JFileChooser audioFileChooser;

    private JButton audioUserDefinedTestButton;

    /*--[ Constructors ]---------------------------------------------------------------------------------------------*/

    public TabSettingsComponent()
    {
        JPanel languagePanel = new JPanel(null);
        {
            Layouter languageLayouter = new Layouter(languagePanel);
            languageLayouter.setWeight(0, 0);
            languageLayouter.noFill();
            languageLayouter.setInsets(2, 2, 0, 2);
            languageLayouter.add(userLang = new TCheckBox("languageSettings"));
            languageLayouter.newLine();
            languageLayouter.setInsets(0, 20, 2, 2);
            languageLayouter.add(langChooser = JLanguageSettingsTab.createLanguageChooser());
            // The variable is reassigned to the panel that layoutNorthWest returns, so the border
            // below is set on that returned panel.
            languagePanel = Utilities.layoutNorthWest(languagePanel);
            languagePanel.setBorder(new TranslatedBorder("languageSettingsTitle"));

            userLang.addItemListener(new ItemListener() {

                @Override
                public void itemStateChanged(ItemEvent evt)
                {
                    // The chooser is usable only while the override box is checked, and each
                    // toggle applies the language immediately.
                    langChooser.setEnabled(evt.getStateChange() == ItemEvent.SELECTED);
                    applyLanguageSettings();
                }
            });
            // The listener sits on the JavaFX selection model, so it also fires for the
            // programmatic select() in restoreLanguageSettings.
            langChooser.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {

                @Override
                public void changed(ObservableValue arg0, Object arg1, Object arg2)
                {
                    applyLanguageSettings();
                }
            });

            // The chooser starts disabled. If no language is restored, the check box stays
            // unselected and fires no event, so the chooser remains disabled.
            langChooser.setEnabled(false);
            // Restoring after both listeners are registered means setSelected(true) enables the
            // chooser through the item listener, and the restored selection is applied through
            // applyLanguageSettings.
            restoreLanguageSettings();
        }

        JPanel warningsPanel = new JPanel(null);
        {
            Layouter warningsLayouter = new Layouter(warningsPanel);
            warningsLayouter.setWeight(0, 0);
            warningsLayouter.noFill();
            warningsLayouter.add(new PersistentCheckBox("showWarnings", "warnings.display"), 3);
            warningsLayouter.newLine();
            warningsLayouter.setInsets(2, 2, 0, 2);
            warningsLayouter.add(playWarningSounds = new PersistentCheckBox("playWarningSound", "warnings.sound"), 3);
            warningsLayouter.newLine();
            warningsLayouter.setInsets(0, 20, 0, 0);
            warningsLayouter.add(
                    playDefaultWarningSound = new PersistentRadioButton("default", "warnings.sound.default"), 2);
            warningsLayouter.setInsets(0, 5, 0, 2);
            audioDefaultTestButton = SwingBuilder.getImageButton("default.audioPlay", Resource.get());
            audioDefaultTestButton.setMargin(new Insets(0, 0, 0, 0));
            warningsLayouter.add(audioDefaultTestButton);
            warningsLayouter.newLine();
            warningsLayouter.setInsets(0, 20, 0, 0);
            warningsLayouter.add(playUserDefinedWarningSound = new PersistentRadioButton("userdefined",
                    "warnings.sound.default", true), 3);
            warningsLayouter.newLine();
            warningsLayouter.setInsets(0, 40, 2, 0);
            warningsLayouter.horizontalFill();
            warningsLayouter.add(audioFilePath = new PersistentFileNameField(15, "warnings.sound.file"));
            warningsLayouter.verticalFill();
            warningsLayouter.setWeight(0, 0);
            warningsLayouter.setInsets(0, 1, 2, 0);
            warningsLayouter.add(audioFileChooseButton = SwingBuilder.getImageButton("choose", Resource.get()));
            warningsLayouter.setInsets(0, 5, 2, 2);
            audioUserDefinedTestButton = SwingBuilder.getImageButton("audioPlay", Resource.get());
            audioUserDefinedTestButton.setMargin(new Insets(0, 0, 0, 0));
            warningsLayouter.add(audioUserDefinedTestButton);
            warningsPanel = Utilities.layoutNorthWest(warningsPanel);
            warningsPanel.setBorder(new TranslatedBorder("warnings"));

            // Grouping makes the default and user-defined sound choices mutually exclusive.
            ButtonGroup group = new ButtonGroup();
            group.add(playDefaultWarningSound);
            group.add(playUserDefinedWarningSound);

            // Sets the initial enabled states from the check box's current value before any
            // listener exists.
            setWarningAudioEnabled(playWarningSounds.isSelected());
            playDefaultWarningSound.addItemListener(new ItemListener() {

                @Override
                public void itemStateChanged(ItemEvent evt)
                {
                    setDefaultAudioEnabled(evt.getStateChange() == ItemEvent.SELECTED);
                }
            });
            playUserDefinedWarningSound.addItemListener(new ItemListener() {

                @Override
                public void itemStateChanged(ItemEvent evt)
                {
                    setUserDefinedAudioEnabled(evt.getStateChange() == ItemEvent.SELECTED);
                }
            });
            playWarningSounds.addItemListener(new ItemListener() {

                @Override
                public void itemStateChanged(ItemEvent evt)
                {
                    setWarningAudioEnabled(evt.getStateChange() == ItemEvent.SELECTED);
                }
            });

            // warningsPanel is reassigned above, so the anonymous listener cannot capture it; this
            // final copy serves as the dialog parent instead.
            final JPanel dialogParent = warningsPanel;
            audioFileChooseButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent evt)
                {
                    try
                    {
                        // The chooser is created on the first click and reused afterwards.
                        if (audioFileChooser == null)
                        {
                            audioFileChooser = new JFileChooser();
                            audioFileChooser.setMultiSelectionEnabled(false);
                            audioFileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
                            Utilities.initFileChooser(audioFileChooser);
                            Utilities.customizeFolderChooser(audioFileChooser);
                        }
                        // A relative or empty path is resolved against the working directory. If
                        // the path names a file, JFileChooser opens its parent directory.
                        File tmpFile = new File(audioFilePath.getText());
                        tmpFile = new File(tmpFile.getAbsolutePath()); // make the path absolute
                        audioFileChooser.setCurrentDirectory(tmpFile);
                        audioFileChooser.rescanCurrentDirectory();
                        int result = audioFileChooser.showOpenDialog(dialogParent);
                        if (result == JFileChooser.APPROVE_OPTION)
                        {
                            File f = audioFileChooser.getSelectedFile();
                            // The text changes only on approval; cancelling leaves the current
                            // path as it is.
                            audioFilePath.setText(f != null ? f.getAbsolutePath() : null);
                        }
                    } catch (SecurityException exc)
                    {
                        exc.printStackTrace();
                    }
                }
            });
            audioDefaultTestButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent evt)
                {
                    // The default test plays the system beep.
                    Toolkit.getDefaultToolkit().beep();
                }
            });
            audioUserDefinedTestButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent evt)
                {
                    // A blank path falls back to the application's default audio clip instead of
                    // reporting an error.
                    String s = audioFilePath.getText().trim();
                    if (s.length() == 0)
                    {
                        // Use default audio clip
                        JConverter.getDefaultAudioClip().play();
                        return;
                    }
                    File f = new File(s);
                    try
                    {
                        // validates that the file exists and has a supported audio format
                        AudioSystem.getAudioFileFormat(f);
                    } catch (IOException e)
                    {
                        JControl.showErrorDialog(TabSettingsComponent.this, logger,
                                MessageFormat.format(Translator.get("fileNotFound"), new String[] { f.getAbsolutePath() }));
                        return;
                    } catch (UnsupportedAudioFileException exc)
                    {
                        JControl.showErrorDialog(TabSettingsComponent.this, logger,
                                Translator.get("audioFormatNotSupported"));
                        return;
                    }

                    try
                    {
                        // The clip is loaded from a file URL built from the absolute path.
                        final AudioClip audioClip = Applet.newAudioClip(f.getAbsoluteFile().toURI().toURL());
                        audioClip.play();
                    } catch (MalformedURLException exc)
                    {
                        logger.error("failed to play audio file: " + exc);
                    }
                }
            });
        }
        // Panel with a reset button for each note type
        JPanel notesPanel = new JPanel(null);
        {
            Layouter notesLayouter = new Layouter(notesPanel);
            notesLayouter.setWeight(0, 0);
            notesLayouter.noFill();

            // Maps each note prefix to its reset button; the timer below reads this map to decide
            // which buttons to enable.
            final HashMap buttonsMap = new HashMap();
            for (int i = 0; i < JNoteSettingsTab.prefices.length; i++)
            {
                final int index = i;
                final TButton button = SwingBuilder.getButton(JNoteSettingsTab.prefices[index] + "Reset",
                        Resource.get());
                buttonsMap.put(JNoteSettingsTab.prefices[index], button);

                button.addActionListener(new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent evt)
                    {
                        (((TButton) evt.getSource())).setEnabled(false);

                        // Resetting sets every setting under the prefix to true. The button was
                        // already disabled above, and the timer re-evaluates it later.
                        String[] keys = Settings.getAllKeys(JNoteSettingsTab.prefices[index]);
                        for (int j = 0; j < keys.length; j++)
                        {
                            Settings.setBoolean(keys[j], true);
                        }
                    }
                });
                // The first button keeps the default insets, and each later button gets an 8-pixel
                // left gap.
                if (i > 0)
                {
                    notesLayouter.setInsets(2, 8, 2, 2);
                }
                notesLayouter.add(button);
            }
            notesPanel.setBorder(new TranslatedBorder("noteSettingsTitle"));

            // The first check runs after 100 ms, and later checks run every 2000 ms on a daemon
            // timer thread.
            final int interval = 2000, delay = 100;
            new Timer(true).schedule(new TimerTask() {

                @Override
                public void run()
                {
                    Iterator i = buttonsMap.keySet().iterator();
                    while (i.hasNext())
                    {
                        String buttonKey = (String) i.next();
                        String[] keys = Settings.getAllKeys(buttonKey);
                        boolean allEnabled = true;

                        // The loop stops at the first false value, and missing keys count as true.
                        // For example, keys a=true and b=false give allEnabled false, so the reset
                        // button is enabled.
                        for (int j = 0; allEnabled && j < keys.length; j++)
                        {
                            if (!Settings.getBoolean(keys[j], true))
                            {
                                allEnabled = false;
                            }
                        }

                        ((TButton) buttonsMap.get(buttonKey)).setEnabled(!allEnabled);
                    }
                }
            }, delay, interval);
        }

        l.bothFill();
        l.add(languagePanel);
        l.add(warningsPanel);
        l.newLine();
        l.add(notesPanel, 2);
    }

    private void restoreLanguageSettings()
    {
        final String lang = Settings.get("lang");
        // Only a two- or five-character value such as "de" or "de_DE" counts as a user choice. If
        // that value matches no chooser item, the check box is selected but nothing is selected in
        // the chooser.
        if (lang != null && (lang.length() == 2 || lang.length() == 5))
        {
            userLang.setSelected(true);
            final ObservableList<LanguageItem> list = langChooser.getItems();
            for (int i = 0; i < list.size(); i++)
            {
                if (lang.equals(list.get(i).getLang()))
                {
                    langChooser.getSelectionModel().select(i);
                    return;
                }
            }
        } else
        {
            userLang.setSelected(false);
        }
    }

    private void applyLanguageSettings()
    {
        boolean updateAppLang = false;
        String newLang = null;
        // When the override is off, the system language applies. The UI is updated only if a user
        // language was stored and the system language differs from the current default, and then
        // the stored value is removed.
        if (!userLang.isSelected())
        {
            newLang = Settings.get("lang.system");
            updateAppLang = Settings.get("lang") != null && !Locale.getDefault().getLanguage().equals(newLang);
            Settings.remove("lang");
        } else
        {
            // while restoring, the chooser's selection (made on the JavaFX thread) may not be there yet
            newLang = langChooser.getSelectedItem() != null ? langChooser.getSelectedItem().getLang() : Settings.get("lang");
            // For example, with "de" stored and an English default locale, picking "fr" differs
            // from both values, so the UI is updated. Picking "en" saves the setting but triggers
            // no update.
            updateAppLang = !newLang.equals(Settings.get("lang"))
                    && !newLang.equals(Locale.getDefault().getLanguage());
            Settings.set("lang", newLang);
        }

        // When the override is off, newLang is null if no system language is stored, and in that
        // case nothing is updated.
        if (updateAppLang && newLang != null)
        {
            Locale.setDefault(Translator.getLocale(newLang));

            // The default locale is set in either case, but the API language and the
            // re-translation of the UI happen only when a main window is found.
            final Window mainWindow = Utilities.findWindow(null, true);
            if (mainWindow != null)
            {
                ((Api) CommonContext.get("API")).setLanguage(newLang);
                ZenriroTheme.updateTranslations();
                Utilities.updateComponentTreeTranslations(mainWindow);
                // pack resizes the window to the preferred sizes of the re-translated texts.
                mainWindow.pack();
            }
        }
    }

    /**
     * The radio buttons follow the master check box alone, while each group of test and path
     * controls needs both the master and its own radio button. For example, with the master on and
     * default selected, only the default test button is enabled.
     */
    private void setWarningAudioEnabled(boolean enabled)
    {
        playDefaultWarningSound.setEnabled(enabled);
        playUserDefinedWarningSound.setEnabled(enabled);
        setDefaultAudioEnabled(enabled && playDefaultWarningSound.isSelected());
        setUserDefinedAudioEnabled(enabled && playUserDefinedWarningSound.isSelected());
    }

    private void setDefaultAudioEnabled(boolean enabled)
    {
        audioDefaultTestButton.setEnabled(enabled);
    }

    /**
     * The path field, the chooser button and the user-defined test button are always enabled or
     * disabled together.
     */
    private void setUserDefinedAudioEnabled(boolean enabled)
    {
        audioFilePath.setEnabled(enabled);
        audioFileChooseButton.setEnabled(enabled);
        audioUserDefinedTestButton.setEnabled(enabled);
    }
}

/* EOF */
