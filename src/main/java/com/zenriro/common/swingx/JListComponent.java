/*
 * Builds a scrolling table view: the table sits in a scroll pane with stacked page-up and
 * page-down buttons in its upper-right corner. A grid-bag top panel holds an optional full-width
 * header row above a row of filter, sort, gap and list buttons. A grid-bag bottom panel puts item
 * buttons at the left and window buttons at the right, split by a stretching filler. Every public
 * constructor passes through to the seven-argument one, and each setter removes the old component
 * before placing the new one in a fixed grid cell. connect and deconnect pass a JControl to the
 * page buttons and to each subcomponent that is present. Selection changes and left double-clicks
 * go to the JListControl given through setListControl.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swing.SwingBuilder;
import com.caltelix.common.styled.StyledBackgroundPanel;
import com.caltelix.common.styled.StyledConstants;
import com.caltelix.common.styled.StyledTable;
import com.caltelix.common.styled.TableColumnAdjustmentAdapter;
import com.caltelix.common.styled.TransparentPanel;
import com.caltelix.common.styled.toolbar.StyledToolBarButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class JListComponent extends StyledBackgroundPanel implements ControlConnectable {
	private JTable table;
	private final JScrollPane scrollPane;
	private JButton pageUpButton;
	private JButton pageDownButton;
	private JListButtonComponent listButtonComponent;
	private JItemButtonComponent itemButtonComponent;
	private JWindowButtonComponent windowButtonComponent;
	private JFilterComponent filterComponent;
	private JComponent headerComponent;
	private JSortComponent sortComponent;
	private final JPanel topPanel;
	private final JPanel bottomPanel;
	private JLabel topGap;
	private boolean fullFilterWidth = false;
	private JListControl listControl;
	private final ListSelectionListener selectionListener;
	/**
	 * One adapter serves as both click and motion listener; the constructor registers it on the
	 * table for both kinds of event.
	 */
	private final MouseAdapter mouseListener = new MouseAdapter(){
		public void mouseClicked(MouseEvent e){
			// Acts only on a second click with the left button held in the modifiers, and only
			// when a double-click command is set.
			if(e.getClickCount()==2 &&
				(e.getModifiers() & InputEvent.BUTTON1_MASK) != 0 &&
				getListControl().getDoubleClickCommand()!=null)
					getListControl().doCommand(getListControl().getDoubleClickCommand());
		}
		// Hand cursor over the first column of a fixed-column table
		public void mouseMoved(MouseEvent e) {
			// setCursor here resolves to the enclosing panel, since MouseAdapter has no such
			// method, so the cursor is set on the whole list component rather than on the table.
			Component targetComp = e.getComponent();
			if (targetComp instanceof StyledTable){
				StyledTable t = (StyledTable)e.getComponent();
				if (t.isFixedColumnTable()){
					// columnAtPoint gives -1 outside any column, so only a point inside the first
					// column passes.
					if (t.columnAtPoint(e.getPoint())==0){
						setCursor(new Cursor(Cursor.HAND_CURSOR));
					}	
				}
		    }
		}
	};
	public JListComponent()
	{
		// With every argument null, the list gets a new StyledTable and no optional toolbars.
		this(null, null, null, null, null, null, null);
	}
	public JListComponent(JWindowButtonComponent windowButtonComponent)
	{
		this(null, null, windowButtonComponent, null, null, null, null);
	}
	public JListComponent(JFilterComponent filterComponent)
	{
		this(null, null, null, filterComponent, null, null, null);
	}
	public JListComponent(JComponent headerComponent)
	{
		this(null, null, null, null, headerComponent, null, null);
	}
	public JListComponent(JFilterComponent filterComponent, JComponent headerComponent)
	{
		this(null, null, null, filterComponent, headerComponent, null, null);
	}
	public JListComponent(JSortComponent sortComponent)
	{
		this(null, null, null, null, null, sortComponent, null);
	}
	public JListComponent(JWindowButtonComponent windowButtonComponent,JComponent headerComponent)
	{
		this(null, null, windowButtonComponent, null, headerComponent, null, null);
	}
	public JListComponent(JWindowButtonComponent windowButtonComponent,
		JFilterComponent filterComponent,
		JComponent headerComponent,
		JSortComponent sortComponent)
	{
		this(null, null, windowButtonComponent, filterComponent, headerComponent, sortComponent, null);
	}
	public JListComponent(JWindowButtonComponent windowButtonComponent,
		JFilterComponent filterComponent, boolean fullFilterWidth)
	{
		// The delegated constructor leaves the flag false. For a false argument the setter returns
		// at once; for true it places the gap, filter and sort again with the wider weights.
		this(null, null, windowButtonComponent, filterComponent, null, null, null);
		setFullFilterWidth(fullFilterWidth);
	}
	public JListComponent(JListButtonComponent listButtonComponent,
		JItemButtonComponent itemButtonComponent,
		JWindowButtonComponent windowButtonComponent)
	{
		this(listButtonComponent, itemButtonComponent, windowButtonComponent, null, null, null, null);
	}
	public JListComponent(JListButtonComponent listButtonComponent,
		JItemButtonComponent itemButtonComponent,
		JWindowButtonComponent windowButtonComponent,
		JFilterComponent filterComponent,
		JSortComponent sortComponent )
	{
		this(listButtonComponent, itemButtonComponent, windowButtonComponent, filterComponent, null, sortComponent, null);
	}
	public JListComponent(JListButtonComponent listButtonComponent,
		JItemButtonComponent itemButtonComponent,
		JWindowButtonComponent windowButtonComponent,
		JFilterComponent filterComponent,
		JSortComponent sortComponent,
		JTable table){
		this(listButtonComponent, itemButtonComponent, windowButtonComponent, filterComponent, null, sortComponent, table);	
	}
	/**
	 * Returns the same adapter instance that is registered on the table.
	 */
	public MouseAdapter getMouseListener() {
		return mouseListener;
	}

	public JListComponent(JListButtonComponent listButtonComponent,
		JItemButtonComponent itemButtonComponent,
		JWindowButtonComponent windowButtonComponent,
		JFilterComponent filterComponent,
		JComponent headerComponent,
		JSortComponent sortComponent,
		JTable _table)
	{
		super();
		// A caller-supplied table is used as given, otherwise a StyledTable is created.
		table = (_table != null)? _table:new StyledTable();
		// With auto-resize off, columns keep their widths and the horizontal scrollbar set below
		// can appear when they overflow the viewport.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.addMouseListener(mouseListener);
		table.addMouseMotionListener(mouseListener);
		new TableColumnAdjustmentAdapter(table);
		topPanel = new TransparentPanel(new GridBagLayout());
		bottomPanel = new StyledBackgroundPanel();
		bottomPanel.setLayout(new GridBagLayout());
		// Wrapping the table here makes the viewport its parent; the getParent call below depends
		// on this order and would get null before it.
		scrollPane = new JScrollPane(table);
		scrollPane.setOpaque(false);
		scrollPane.setBorder(BorderFactory.createEmptyBorder());
		scrollPane.setPreferredSize(new Dimension(50, 50));
		scrollPane.setMinimumSize(new Dimension(30, 30));
		table.getParent().setBackground(Color.white);
		scrollPane.setColumnHeaderView(table.getTableHeader());
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		// The vertical scrollbar is always shown because the page-button corner set in
		// setPageButtons is displayed only next to a column header and a vertical scrollbar.
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		// Needs scrollPane already built, since the buttons are placed in its corner.
		setPageButtons();
		add(scrollPane, BorderLayout.CENTER);
		add(topPanel, BorderLayout.NORTH);
		add(bottomPanel, BorderLayout.SOUTH);
		// fullFilterWidth is still false here, so the gap label is added to the top row.
		setTopGap();
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.fill = GridBagConstraints.BOTH;
		constraints.gridy = 0; constraints.gridx = 1; constraints.weightx = 1.0; constraints.weighty = 1.0;
		// The filler at column 1 takes all spare width, pushing item buttons (column 0) to the
		// left and window buttons (column 2) to the right.
		bottomPanel.add(new JLabel(), constraints);
		selectionListener = new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent e)
			{
				// Selection events that arrive before setListControl is called are dropped.
				if (listControl!=null)
					listControl.selectionChanged(e);
			}
		};
		table.getSelectionModel().addListSelectionListener(selectionListener);
		// All component fields are still null, so each setter only adds its argument, and a null
		// argument leaves its cell empty.
		setListButtonComponent(listButtonComponent);
		setItemButtonComponent(itemButtonComponent);
		setWindowButtonComponent(windowButtonComponent);
		setFilterComponent(filterComponent);
		setHeaderComponent(headerComponent);
		setSortComponent(sortComponent);
	}
	/**
	 * Creates the gap label once and adds it at column 2 of the top row with weight 1, so it takes
	 * spare width. In full-width mode it is removed and the filter and sort take that width
	 * instead. Adding the same label again moves it rather than duplicating it.
	 */
	private void setTopGap()
	{
		if (topGap == null)
			topGap = new JLabel();
		if (fullFilterWidth)
		{
			topPanel.remove(topGap);
		}
		else
		{
			GridBagConstraints constraints = new GridBagConstraints();
			constraints.fill = GridBagConstraints.BOTH;
			constraints.gridy = 1; constraints.gridx = 2; constraints.weightx = 1.0; constraints.weighty = 1.0;
			topPanel.add(topGap, constraints);
		}
	}
	/**
	 * Returns early when the value is unchanged. Otherwise the flag is stored first, because
	 * setFilterComponent and setSortComponent read it to choose weightx (1.0 when full width, else
	 * 0.0). Passing the current components back in makes those setters remove and re-add them with
	 * the new weights.
	 */
	public void setFullFilterWidth(boolean fullWidth)
	{
		if (fullFilterWidth == fullWidth)
			return;
		fullFilterWidth = fullWidth;
		setTopGap();
		setFilterComponent(filterComponent);
		setSortComponent(sortComponent);
	}
	public boolean useFullFilterWidth()
	{
		return fullFilterWidth;
	}
	public JTable getTable()
	{
		return table;
	}
	public JScrollPane getScrollPane()
	{
		return scrollPane;
	}
	public JPanel getTopPanel()
	{
		return topPanel;
	}
	public JPanel getBottomPanel()
	{
		return bottomPanel;
	}
	/**
	 * Moves the selection listener and the click listener from the old table to the new one and
	 * shows the new table and its header in the scroll pane. _table must not be null, since its
	 * selection model is read at once.
	 */
	public void setTable(JTable _table)
	{
		table.removeMouseListener(mouseListener);
		scrollPane.remove(table);
		table.getSelectionModel().removeListSelectionListener(selectionListener);
		table = _table;
		table.getSelectionModel().addListSelectionListener(selectionListener);
		scrollPane.setViewportView(_table);
		scrollPane.setColumnHeaderView(table.getTableHeader());	
		table.addMouseListener(mouseListener);
	}
	public JButton getPageUpButton()
	{
		return pageUpButton;
	}
	/**
	 * Builds two 30x15 buttons, each with a one-pixel left border, stacks them vertically in a
	 * transparent panel, and sets that panel as the scroll pane's upper-right corner.
	 */
	private void setPageButtons()
	{
		pageUpButton = (JButton) SwingBuilder.initToolBarButton(new StyledToolBarButton("pageUp"),"pageUp",Resource.get());
		pageUpButton.setBorder(BorderFactory.createMatteBorder(0,1,0,0,StyledConstants.MAN_BORDER_COLOR));
		pageUpButton.setPreferredSize(new Dimension(30, 15));
		pageDownButton = (JButton) SwingBuilder.initToolBarButton(new StyledToolBarButton("pageDown"),"pageDown",Resource.get());
		pageDownButton.setBorder(BorderFactory.createMatteBorder(0,1,0,0,StyledConstants.MAN_BORDER_COLOR));
		pageDownButton.setPreferredSize(new Dimension(30, 15));
		JPanel tp = new TransparentPanel();
		tp.setLayout(new BoxLayout(tp, BoxLayout.Y_AXIS));
		tp.add(pageUpButton);
		tp.add(pageDownButton);
		scrollPane.setCorner(JScrollPane.UPPER_RIGHT_CORNER,tp);
	}
	public JButton getPageDownButton()
	{
		return pageDownButton;
	}
	public JListButtonComponent getListButtonComponent()
	{
		return listButtonComponent;
	}
	/**
	 * Removes any current list buttons, then places the new ones at column 3 of the top row with
	 * zero weight, keeping them at their preferred width on the right. Passing null only removes.
	 */
	public void setListButtonComponent(JListButtonComponent _listButtonComponent)
	{
		if (listButtonComponent != null)
		{
			topPanel.remove(listButtonComponent);
		}
		this.listButtonComponent = _listButtonComponent;
		if (listButtonComponent != null)
		{
			GridBagConstraints constraints = new GridBagConstraints();
			constraints.fill = GridBagConstraints.BOTH;
			constraints.gridy = 1; constraints.gridx = 3; constraints.weightx = 0.0; constraints.weighty = 0.0;
			topPanel.add(listButtonComponent, constraints);
		}
	}
	public JFilterComponent getFilterComponent()
	{
		return filterComponent;
	}
	/**
	 * A filter with no child components is stored, and is still reached by connect, but is not
	 * added to the panel. Otherwise it goes at column 0 of the top row with a weight set by
	 * fullFilterWidth.
	 */
	public void setFilterComponent(JFilterComponent _filterComponent)
	{
		if (filterComponent != null)
		{
			topPanel.remove(filterComponent);
		}
		this.filterComponent = _filterComponent;
		if (filterComponent != null)
		{
			if (filterComponent.getComponentCount() > 0)
			{
				GridBagConstraints constraints = new GridBagConstraints();
				constraints.fill = GridBagConstraints.BOTH;
				constraints.gridy = 1; constraints.gridx = 0;
				constraints.weightx = fullFilterWidth? 1.0:0.0;
				constraints.weighty = 0.0;
				topPanel.add(filterComponent, constraints);
			}
		}
	}
	public JComponent getHeaderComponent()
	{
		return headerComponent;
	}
	/**
	 * The header fills row 0 of the top panel, spanning all four columns of the row below, with
	 * weight 1 so it takes the full width.
	 */
	public void setHeaderComponent(JComponent _headerComponent)
	{
		if (headerComponent != null)
		{
			topPanel.remove(headerComponent);
		}
		this.headerComponent = _headerComponent;
		if (headerComponent != null)
		{
			GridBagConstraints constraints = new GridBagConstraints();
			constraints.fill = GridBagConstraints.BOTH;
			constraints.gridy = 0; constraints.gridx = 0; constraints.gridwidth = 4;
			constraints.weightx = 1.0;
			constraints.weighty = 0.0;
			topPanel.add(headerComponent, constraints);
		}
	}
	public JSortComponent getSortComponent()
	{
		return sortComponent;
	}
	/**
	 * Sort goes at column 1 of the top row, beside the filter, with the same full-width weight
	 * rule as the filter.
	 */
	public void setSortComponent(JSortComponent _sortComponent)
	{
		if (sortComponent != null)
		{
			topPanel.remove(sortComponent);
		}
		this.sortComponent = _sortComponent;
		if (sortComponent != null)
		{
			GridBagConstraints constraints = new GridBagConstraints();
			constraints.fill = GridBagConstraints.BOTH;
			constraints.gridy = 1; constraints.gridx = 1;
			constraints.weightx = fullFilterWidth? 1.0:0.0;
			constraints.weighty = 0.0;
			topPanel.add(sortComponent, constraints);
		}
	}
	public JItemButtonComponent getItemButtonComponent()
	{
		return itemButtonComponent;
	}
	/**
	 * Item buttons take column 0 of the bottom panel with default zero weight, left of the filler.
	 */
	public void setItemButtonComponent(JItemButtonComponent _itemButtonComponent)
	{
		if (itemButtonComponent != null)
		{
			bottomPanel.remove(itemButtonComponent);
		}
		this.itemButtonComponent = _itemButtonComponent;
		if (itemButtonComponent != null)
		{
			GridBagConstraints constraints = new GridBagConstraints();
			constraints.fill = GridBagConstraints.BOTH;
			constraints.gridx = 0; constraints.gridy = 0;
			bottomPanel.add(itemButtonComponent, constraints);
		}
	}
	public JWindowButtonComponent getWindowButtonComponent()
	{
		return windowButtonComponent;
	}
	/**
	 * Window buttons take column 2 of the bottom panel, right of the filler.
	 */
	public void setWindowButtonComponent(JWindowButtonComponent _windowButtonComponent)
	{
		if (windowButtonComponent != null)
		{
			bottomPanel.remove(windowButtonComponent);
		}
		this.windowButtonComponent = _windowButtonComponent;
		if (windowButtonComponent != null)
		{
			GridBagConstraints constraints = new GridBagConstraints();
			constraints.fill = GridBagConstraints.BOTH;
			constraints.gridx = 2; constraints.gridy = 0;
			bottomPanel.add(windowButtonComponent, constraints);
		}
	}
	public void setListControl(JListControl _listControl)
	{
		this.listControl = _listControl;
	}
	public JListControl getListControl()
	{
		return listControl;
	}
	/**
	 * Page buttons are wired to the control's "pageUpAction" and "pageDownAction" actions. Every
	 * other part is connected only when set, and the header only when it implements
	 * ControlConnectable.
	 */
	public void connect(JControl control)
	{
		SwingxUtilities.connect(getPageUpButton(),control.getAction("pageUpAction"));
		SwingxUtilities.connect(getPageDownButton(),control.getAction("pageDownAction"));
		if (getListButtonComponent()!=null)
			getListButtonComponent().connect(control);
		if (getItemButtonComponent()!=null)
			getItemButtonComponent().connect(control);
		if (getWindowButtonComponent()!=null)
			getWindowButtonComponent().connect(control);
		if (getFilterComponent()!=null)
			getFilterComponent().connect(control);
		if (getSortComponent()!=null)
			getSortComponent().connect(control);
		if (getHeaderComponent() instanceof ControlConnectable)
			((ControlConnectable)getHeaderComponent()).connect(control);
	}
	/**
	 * Mirrors connect step for step. It reaches only the components set at call time, so a
	 * component replaced through its setter after connect is not deconnected here.
	 */
	public void deconnect(JControl control)
	{
		SwingxUtilities.deconnect(getPageUpButton(),control.getAction("pageUpAction"));
		SwingxUtilities.deconnect(getPageDownButton(),control.getAction("pageDownAction"));
		if (getListButtonComponent()!=null)
			getListButtonComponent().deconnect(control);
		if (getItemButtonComponent()!=null)
			getItemButtonComponent().deconnect(control);
		if (getWindowButtonComponent()!=null)
			getWindowButtonComponent().deconnect(control);
		if (getFilterComponent()!=null)
			getFilterComponent().deconnect(control);
		if (getSortComponent()!=null)
			getSortComponent().deconnect(control);
		if (getHeaderComponent() instanceof ControlConnectable)
			((ControlConnectable)getHeaderComponent()).deconnect(control);
	}
	
}
