/*
 * Subclasses StyledAbstractTree with a model whose children come from the static FLEET map, then
 * drives the tree from the test thread through invokeAndWait and polls with waitFor, because the
 * rows appear only later. It checks four things. First, the root shows its two groups. Then a
 * search string narrows the tree to the matching vehicles with their ancestors and selects row 0.
 * Selecting a vehicle makes the listener get its path from leaf to root. Finally, an empty string
 * restores the full view, and a search string is matched literally and without regard to case.
 */
package com.caltelix.common.styled.tree;

import static com.zenriro.TestSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * A styled tree of a static model (company, groups, vehicles) as a caller subclasses it: expanded lazily, filtered
 * by a search string, telling its listeners the selected path.
 */
class StyledAbstractTreeTest
{
    /**
     * Every key has children. Any name that is not a key, such as a vehicle plate, is a leaf.
     */
    private static final Map<Object, String[]> FLEET = new HashMap<Object, String[]>();
    static
    {
        FLEET.put("ACME", new String[] { "North", "South" });
        FLEET.put("North", new String[] { "M-AC 102", "HH-NL 7" });
        FLEET.put("South", new String[] { "S-XY 1", "S-XY 2 (Kuehl)" });
    }

    /**
     * Static so the helper rows() and the lambdas can reach the tree created on the event thread.
     */
    private static StyledAbstractTree tree;

    /** the texts of the rows the tree shows */
    private static List<String> rows() throws Exception
    {
        final List<String> rows = new ArrayList<String>();
        // Rows are read on the event thread, and each row's last path component is taken as its
        // text.
        SwingUtilities.invokeAndWait(() -> {
            for (int i = 0; i < tree.getRowCount(); i++)
                rows.add(tree.getPathForRow(i).getLastPathComponent().toString());
        });
        return rows;
    }

    @Test
    void theTreeExpandsFiltersBySearchStringAndReportsTheSelection() throws Exception
    {
        final List<String> selected = new ArrayList<String>();
        SwingUtilities.invokeAndWait(() -> {
            tree = new StyledAbstractTree() {
                @Override
                protected StyledTreeCellRenderer createCellRenderer()
                {
                    return new StyledTreeCellRenderer();
                }

                @Override
                protected StyledAbstractTreeModel createModel()
                {
                    return new StyledAbstractTreeModel("ACME") {
                        @Override
                        public DomainTreeNode[] expand(Object node, boolean refresh)
                        {
                            // A node missing from FLEET gets an empty array, so expanding a leaf
                            // yields no children.
                            String[] children = FLEET.containsKey(node) ? FLEET.get(node) : new String[0];
                            DomainTreeNode[] nodes = new DomainTreeNode[children.length];
                            for (int i = 0; i < nodes.length; i++)
                                nodes[i] = new DomainTreeNode(children[i], FLEET.containsKey(children[i]));
                            return nodes;
                        }
                    };
                }
            };
            tree.addSelectionChangedListener((source, domain) -> {
                // Events with a null domain are skipped. Only the first selected path is recorded,
                // printed from the leaf up to the root.
                if (domain != null)
                    selected.add(Arrays.toString(domain[0]));
            });
            tree.reset();
        });
        // Three rows means the root is expanded and both groups are still collapsed: ACME, North,
        // South.
        waitFor(() -> tree.getRowCount() == 3);
        assertEquals("[ACME, North, South]", rows().toString());

        SwingUtilities.invokeAndWait(() -> tree.setFilterBySearchString("HH"));
        // Only "HH-NL 7" contains "HH", so South disappears and North is expanded to show it. The
        // lead selection at row 0 marks that the filter has been applied.
        waitFor(() -> tree.getRowCount() == 3 && tree.getLeadSelectionRow() == 0);
        assertEquals("[ACME, North, HH-NL 7]", rows().toString());
        SwingUtilities.invokeAndWait(() -> tree.setSelectionRow(2));
        // The recorded path runs from the selected vehicle up to the company.
        assertEquals("[HH-NL 7, North, ACME]", selected.get(selected.size() - 1));

        SwingUtilities.invokeAndWait(() -> tree.setFilterBySearchString(""));
        // An empty search string brings back the same three rows as the unfiltered start.
        waitFor(() -> tree.getRowCount() == 3);
        assertEquals("[ACME, North, South]", rows().toString());

        // the search string is plain text, not a pattern
        SwingUtilities.invokeAndWait(() -> tree.setFilterBySearchString("(kuehl"));
        // "(kuehl" matches "S-XY 2 (Kuehl)" even though its case differs and, read as a regular
        // expression, it would be an unclosed group.
        waitFor(() -> tree.getRowCount() == 3 && tree.getLeadSelectionRow() == 0);
        assertEquals("[ACME, South, S-XY 2 (Kuehl)]", rows().toString());
    }
}
