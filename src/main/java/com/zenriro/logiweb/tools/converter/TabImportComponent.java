/*
 * Builds the import settings tab by stacking a polling interval component, a data directory
 * component and the denotation mapping settings, all keyed to "import". The tab keeps no state
 * beyond these three children. The listener setters and immediate-action methods forward directly
 * to the polling interval or the mapping component, so listeners can be given at construction or
 * set later.
 */
package com.zenriro.logiweb.tools.converter;

import com.zenriro.logiweb.tools.converter.denotation.DenotationMappingSettings;
import com.zenriro.logiweb.tools.converter.denotation.DenotationMappingSettingsChangeListener;

import java.awt.event.ActionListener;

/**
 * Concrete implementation of ConverterComponent with the import settings which
 * can be changed by the user.
 */
class TabImportComponent extends ConverterComponent {

    private PollingIntervalComponent pollingInterval;

    private DataDirectoryComponent dataDirectory;

    private DenotationMappingSettings denotationMapping;

    /*--[ Constructors ]---------------------------------------------------------------------------------------------*/

    public TabImportComponent()
    {
        // Both listeners may be null; the setters below can supply them afterwards.
        this(null, null);
    }

    public TabImportComponent(IntervalChangeListener intervalListener)
    {
        this(intervalListener, null);
    }

    public TabImportComponent(DenotationMappingSettingsChangeListener mappingListener)
    {
        this(null, mappingListener);
    }

    public TabImportComponent(IntervalChangeListener intervalListener,
            DenotationMappingSettingsChangeListener mappingListener)
    {
        // Each child receives the listener passed in, which may be null, and is created before it
        // is added to the tab.
        pollingInterval = new PollingIntervalComponent("import", intervalListener);
        dataDirectory = new DataDirectoryComponent("import");
        denotationMapping = new DenotationMappingSettings(mappingListener);

        l.skip();
        l.add(pollingInterval);
        l.newLine();

        l.skip();
        l.add(dataDirectory);
        l.newLine();

        l.skip();
        l.add(denotationMapping);
    }

    /*--[ Methods ]--------------------------------------------------------------------------------------------------*/

    public DenotationMappingSettings getDenotationMappingSettings()
    {
        // Returns the same instance shown in the tab, so callers act on the live mapping settings.
        return denotationMapping;
    }

    public void setIntervalChangeListener(IntervalChangeListener listener)
    {
        pollingInterval.setIntervalChangeListener(listener);
    }

    public void setDenotationMappingSettingsChangeListener(DenotationMappingSettingsChangeListener listener)
    {
        denotationMapping.setDenotationMappingSettingsChangeListener(listener);
    }

    /**
     * Enabling the immediate action is handled entirely by the polling interval component.
     */
    public void setImmediateEnabled(boolean enabled)
    {
        pollingInterval.setImmediateEnabled(enabled);
    }

    public void addImmediateListener(ActionListener listener)
    {
        pollingInterval.addImmediateListener(listener);
    }

    public void removeImmediateListener(ActionListener listener)
    {
        pollingInterval.removeImmediateListener(listener);
    }
}
