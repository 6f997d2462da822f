/*
 * Swing filter bar that places a date range chooser, a fetch button and a search box in one
 * GridBag row and links them to the shared MessageFilterState and the MessageViewController. Date
 * selections are copied into the filter state as they change, the button marks the state for
 * refresh and asks the controller to reload, and the search box forwards search or clear events.
 * All wiring happens once in initComponent, called from the constructor after the fields are set.
 */
package com.caltelix.textmessaging.ui;

import com.caltelix.common.styled.StyledButton;
import com.caltelix.common.styled.StyledConstants;
import com.caltelix.common.styled.StyledPanelBorder;
import com.caltelix.logiweb.common.ui.fx.JSearchTextBox;
import com.caltelix.logiweb.common.ui.fx.SearchTextFieldEvent;
import com.caltelix.logiweb.common.ui.fx.SearchTextFieldEventListener;
import com.caltelix.logiweb.common.ui.fx.calendar.DateRangeModel;
import com.caltelix.logiweb.common.ui.fx.calendar.DateRangePanel;
import com.caltelix.textmessaging.model.MessageFilterState;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class FormRequestPanel extends JPanel
{


    private static final long serialVersionUID = 1L;

    private final MessageViewController controller;

    private final MessageFilterState filterState;

    private final DateRangePanel dateRangePanel;

    public FormRequestPanel(MessageViewController controller, MessageFilterState filterState,
    		   DateRangePanel dateRangeChooser)
    {
        this.controller = controller;
        this.filterState = filterState;
        this.dateRangePanel = dateRangeChooser;

        initComponent();
    }

    private void initComponent()
    {
        this.setLayout(new GridBagLayout());
        StyledPanelBorder styledborder = new StyledPanelBorder(true, false, true, false);
        styledborder.setTopColor(StyledConstants.MAN_SEPARATOR);

        this.setBorder(BorderFactory.createCompoundBorder(styledborder, BorderFactory.createEmptyBorder(10,0,0,0)));
        this.setBackground(StyledConstants.MAN_TAB_ACTIVE);
        
		dateRangePanel.getModel().selectionProperty()
			.addListener(new ChangeListener<DateRangeModel>() {
				@Override
				public void changed(ObservableValue<? extends DateRangeModel> observable, DateRangeModel oldValue,
						DateRangeModel newValue) 
				{
					// A null selection is ignored, so the filter state keeps the start and end
					// dates chosen before.
					if(newValue != null){
						filterState.setStartDate(newValue.getStartDate());
						filterState.setEndDate(newValue.getEndDate());
					}
				}
			});

		dateRangePanel.setBackground(StyledConstants.MAN_TAB_ACTIVE);
        dateRangePanel.setComponentWrapper(this);

        GridBagConstraints gridBagConst = new GridBagConstraints();
        gridBagConst.gridx = 0;
        gridBagConst.gridy = 0;
        gridBagConst.anchor = GridBagConstraints.WEST;
        gridBagConst.insets = new Insets(0, 10, 10, 0);
        
        this.add(dateRangePanel, gridBagConst);

        final StyledButton filterGoButton = new StyledButton("getmessages");
        filterGoButton.setEnabled(true);

        // The fixed preferred size holds the button at 137 by 23 pixels whatever its text.
        filterGoButton.setPreferredSize(new Dimension(137, 23));

        gridBagConst = new GridBagConstraints();
        gridBagConst.gridx = 1;
        gridBagConst.gridy = 0;
        // Only this column has a non-zero weight, so all extra horizontal space goes to it; with
        // the button anchored west, the search box in the next column is pushed to the right edge.
        gridBagConst.weightx = 0.5;
        gridBagConst.anchor = GridBagConstraints.WEST;
        gridBagConst.insets = new Insets(10, 0, 0, 0);

        this.add(filterGoButton, gridBagConst);

        filterGoButton.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                // The refresh flag is set before onContentRefresh so the controller sees it during
                // that refresh; direction link clicks call the same method without setting it.
                filterState.setRefreshContent(true);
                controller.onContentRefresh();
            }
        });
        
        JSearchTextBox searchTextPanel = new JSearchTextBox();
        searchTextPanel.setPreferredSize(new Dimension(180, 23));
        searchTextPanel.addSearchTextFieldEventListener(new SearchTextFieldEventListener(){

			@Override
			public void handleSearchTextFieldEvent(SearchTextFieldEvent event)
			{
				// Any event type other than SEARCHTEXTFIELDEVENT is treated as a request to clear
				// the search.
				if(event.getEventType() == SearchTextFieldEvent.SEARCHTEXTFIELDEVENT)
					controller.onSearchEvent(event.getText());
				else
					controller.onClearSearch();
			}
        	
        });
        gridBagConst = new GridBagConstraints();
        gridBagConst.gridx = 2;
        gridBagConst.gridy = 0;
        // Horizontal fill stretches the search box across its cell, and the EAST anchor keeps it
        // vertically centred at the right side of that cell.
        gridBagConst.fill = GridBagConstraints.HORIZONTAL;
        gridBagConst.anchor = GridBagConstraints.EAST;
        gridBagConst.insets = new Insets(10, 10, 0, 10);

        this.add(searchTextPanel, gridBagConst);
    }

}
