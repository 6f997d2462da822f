/*
 * Lets the user move String items between a pool list and an ordered selected list with select and
 * deselect buttons or a double click, and reorder the selected list with up and down buttons. Each
 * change goes through the on* methods, which end by calling enableButtons so each button is active
 * only when its action has something valid to act on. The pool, its buttons, the selected list and
 * its buttons sit in grid columns 1 to 4.
 */
package com.zenriro.common.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class JPoolSelectionComponent extends JPanel {

	protected DefaultListModel selectedModel;
	protected DefaultListModel poolModel;

	/**
	 * poolModel and selectedModel are assigned inside these initializers, so both are set before
	 * the instance initializer below runs.
	 */
	protected JList poolList = new JList(poolModel = new DefaultListModel());
	protected JList selectedList = new JList(selectedModel = new DefaultListModel());

	protected JButton selectButton = SwingBuilder.getImageButton("select", Resource.get());
	protected JButton deselectButton = SwingBuilder.getImageButton("deselect", Resource.get());

	protected JButton upButton = SwingBuilder.getImageButton("up", Resource.get());
	protected JButton downButton = SwingBuilder.getImageButton("down", Resource.get());

	private TranslatedBorder poolBorder = new TranslatedBorder("poolBorder");
	private TranslatedBorder selectedBorder = new TranslatedBorder("selectedBorder");

	protected JPanel poolClientPanel;
	protected JPanel selectedClientPanel;

	{
		// Selection changes refresh the buttons; a double click on a pool item selects it, and one
		// on a selected item returns it to the pool.
		poolList.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent evt) {
				onPoolSelection();
			}
		});

		poolList.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) { onSelect(); }
			}
		});

		selectedList.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent evt) {
				onSelectedSelection();
			}
		});

		selectedList.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) { onDeselect(); }
			}
		});

		selectButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onSelect();
			}
		});

		deselectButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onDeselect();
			}
		});

		upButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onUp();
			}
		});

		downButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onDown();
			}
		});
	}

	public JPoolSelectionComponent() {
		super(new GridBagLayout());

		JScrollPane poolScroll = new JScrollPane(poolList);
		poolScroll.setPreferredSize(new Dimension(70,70));
		JPanel poolPanel = new JPanel(new BorderLayout());
		poolPanel.add(poolScroll, BorderLayout.CENTER);
		poolPanel.setBorder(poolBorder);

		JScrollPane selectedScroll = new JScrollPane(selectedList);
		selectedScroll.setPreferredSize(new Dimension(70,70));
		JPanel selectedPanel = new JPanel(new BorderLayout());
		selectedPanel.add(selectedScroll, BorderLayout.CENTER);
		selectedPanel.setBorder(selectedBorder);

		// One column with as many rows as components, so client components added later stack below
		// the buttons.
		poolClientPanel = new JPanel(new GridLayout(0, 1));
		selectedClientPanel = new JPanel(new GridLayout(0, 1));

		selectButton.setPreferredSize(new Dimension(24, 24));
		deselectButton.setPreferredSize(new Dimension(24, 24));
		upButton.setPreferredSize(new Dimension(24, 24));
		downButton.setPreferredSize(new Dimension(24, 24));

		poolClientPanel.add(selectButton);
		poolClientPanel.add(deselectButton);

		selectedClientPanel.add(upButton);
		selectedClientPanel.add(downButton);

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;
		// The two list panels in columns 1 and 3 split extra width evenly and take all extra
		// height; the button columns get none.
		gbc.weightx = 0.5;
		gbc.weighty = 1.0;
		gbc.gridx = 1;
		gbc.gridy = 0;
		add(poolPanel, gbc);
		gbc.gridx = 3;
		add(selectedPanel, gbc);

		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.gridheight = 1;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		gbc.gridx = 2;
		gbc.gridy = 0;
		add(poolClientPanel, gbc);
		gbc.gridx = 4;
		gbc.gridy = 0;
		add(selectedClientPanel, gbc);

		// Nothing is selected yet, so all four buttons start disabled.
		enableButtons();
	}

	public void addSelectedClientComponent(Component c) {
		if (c == null) return;

		selectedClientPanel.add(c);
	}

	public void addPoolClientComponent(Component c) {
		if (c == null) return;

		poolClientPanel.add(c);
	}

	protected void enableButtons() {
		selectButton.setEnabled(!poolList.isSelectionEmpty());
		deselectButton.setEnabled(!selectedList.isSelectionEmpty());

		// Up and down need exactly one selected item that is not already first or last
		// respectively.
		upButton.setEnabled((selectedList.getSelectedIndices().length == 1) && (selectedList.getSelectedIndex() > 0));
		downButton.setEnabled((selectedList.getSelectedIndices().length == 1) &&
				(selectedList.getSelectedIndex() < (selectedModel.getSize() - 1)));
	}

	protected void onPoolSelection() {
		enableButtons();
	}

	protected void onSelectedSelection() {
		enableButtons();
	}

	/**
	 * Indices are walked from highest to lowest so removals do not shift those still to come, and
	 * inserting each at the top keeps their order: pool [a,b,c,d] with b and d selected puts b,d
	 * at the top of the selected list and leaves [a,c]. Items are removed by equality, so with
	 * duplicates the first equal one goes.
	 */
	protected void onSelect() {
		int[] selectedIndices = poolList.getSelectedIndices();
		int index = 0;
		for (int i = selectedIndices.length - 1; i >= 0; i--) {
			index = selectedIndices[i] - 1;

			String item = (String)poolModel.getElementAt(selectedIndices[i]);
			poolModel.removeElement(item);
			selectedModel.insertElementAt(item, 0);
		}

		// A lowest selected index of 0 gives -1, clamped to 0; otherwise the index lies before
		// every removed item, so it stays in range.
		index = (index == -1 ? 0 : index);
		if (poolModel.getSize() > 0) poolList.getSelectionModel().setSelectionInterval(index, index);

		enableButtons();
	}

	/**
	 * Items are appended to the pool in reverse selection order: choosing x and z from [x,y,z]
	 * leaves [y] and appends z, then x.
	 */
	protected void onDeselect() {
		int[] selectedIndices = selectedList.getSelectedIndices();
		int index = 0;
		for (int i = selectedIndices.length - 1; i >= 0; i--) {
			index = selectedIndices[i] - 1;

			String item = (String)selectedModel.getElementAt(selectedIndices[i]);
			selectedModel.removeElement(item);
			poolModel.addElement(item);
		}

		index = (index == -1 ? 0 : index);
		if (selectedModel.getSize() > 0) selectedList.getSelectionModel().setSelectionInterval(index, index);

		enableButtons();
	}

	/**
	 * Expects exactly one selected item that is not first, as enableButtons ensures for the up
	 * button; at index 0 insertElementAt would fail.
	 */
	protected void onUp() {
		int index = selectedList.getSelectedIndex();
		Object item = selectedModel.getElementAt(index);

		selectedModel.removeElementAt(index);
		selectedModel.insertElementAt(item, index - 1);
		selectedList.getSelectionModel().setSelectionInterval(index - 1, index - 1);

		enableButtons();
	}

	/**
	 * Mirror of onUp; relies on the selected item not being last.
	 */
	protected void onDown() {
		int index = selectedList.getSelectedIndex();
		Object item = selectedModel.getElementAt(index);

		selectedModel.removeElementAt(index);
		selectedModel.insertElementAt(item, index + 1);
		selectedList.getSelectionModel().setSelectionInterval(index + 1, index + 1);

		enableButtons();
	}

	/**
	 * Only the pool model has a setter; the selected model stays the one created with its list.
	 */
	public void setPoolModel(DefaultListModel newPoolModel) {
		poolModel = newPoolModel;
		poolList.setModel(poolModel);
	}

	public DefaultListModel getPoolModel() {
		return poolModel;
	}

	public DefaultListModel getSelectedModel() {
		return selectedModel;
	}

	public JList getPoolList() {
		return poolList;
	}

	public JList getSelectedList() {
		return selectedList;
	}

	public JButton getSelectButton() {
		return selectButton;
	}

	public JButton getDeselectButton() {
		return deselectButton;
	}

	public JButton getUpButton() {
		return upButton;
	}

	public JButton getDownButton() {
		return downButton;
	}

	/**
	 * Title keys go to the TranslatedBorder around each list.
	 */
	public void setPoolTitleKey(String newPoolTitleKey) {
		poolBorder.setKey(newPoolTitleKey);
	}

	public void setSelectedTitleKey(String newSelectedTitleKey) {
		selectedBorder.setKey(newSelectedTitleKey);
	}
}
