/*
 * Renders one step of route directions as a panel. An optional divider row shows a separator and
 * the step's relative distance in metres, above a row with a direction arrow and the numbered turn
 * instruction. The arrow comes from a static icon map keyed by heading divided by 45, built once
 * when the class loads. getMaximumSize caps the height at the preferred height, so a layout that
 * honours maximum sizes cannot stretch an item taller than its content.
 */
package com.caltelix.map;

import com.zenriro.common.swing.Layouter;
import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.logiweb.api.route.RoutePointOut;
import com.caltelix.common.styled.StyledConstants;
import com.caltelix.common.styled.TransparentPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

/**
 * This is a route point out presentation.
 */
public class RoutingDescriptionItem extends TransparentPanel {

    /**
     * Keys 0 to 8 line up with heading / 45 for headings 0 to 360; for example, heading 100 gives
     * 100 / 45 = 2, which is key O.
     */
    private static int NNO, NO, O, SO, S, SW, W, NW, NNW;

    static {
        // Static initializers run in source order, so these keys are set before the map below uses
        // them. Otherwise all nine keys would still be 0 and collapse into a single entry.
        NNO = 0;
        NO = 1;
        O = 2;
        SO = 3;
        S = 4;
        SW = 5;
        W = 6;
        NW = 7;
        NNW = 8;
    }

    private static Map<Integer, Icon> dirImages = new HashMap<>();

    static {
        // NNO and NNW load the same image file.
        dirImages.put(NNO, SwingBuilder.getImageIcon("com/caltelix/logiweb/common/ui/images/map/geradeaus.png"));
        dirImages.put(NO, SwingBuilder.getImageIcon("com/caltelix/logiweb/common/ui/images/map/halb_rechts.png"));
        dirImages.put(O, SwingBuilder.getImageIcon("com/caltelix/logiweb/common/ui/images/map/rechts.png"));
        dirImages.put(SO, SwingBuilder.getImageIcon("com/caltelix/logiweb/common/ui/images/map/scharf_rechts.png"));
        dirImages.put(S, SwingBuilder.getImageIcon("com/caltelix/logiweb/common/ui/images/map/wenden.png"));
        dirImages.put(SW, SwingBuilder.getImageIcon("com/caltelix/logiweb/common/ui/images/map/scharf_links.png"));
        dirImages.put(W, SwingBuilder.getImageIcon("com/caltelix/logiweb/common/ui/images/map/links.png"));
        dirImages.put(NW, SwingBuilder.getImageIcon("com/caltelix/logiweb/common/ui/images/map/halb_links.png"));
        dirImages.put(NNW, SwingBuilder.getImageIcon("com/caltelix/logiweb/common/ui/images/map/geradeaus.png"));
    }

    /**
     * Builds a new route point out presentation.
     *
     * @param routePoint - route point from the response
     * @param ordinal    - index in the ordered list of the points. used to show
     *                   leading number.
     */
    public RoutingDescriptionItem(RoutePointOut routePoint, int ordinal) {
        setBorder(BorderFactory.createEmptyBorder(4, 4, 2, 0));
        setLayout(new BorderLayout());

        // only for non first line number (1. bleibe auf L283 weiter)
        if (routePoint.getType() != 0 && routePoint.getType() != 2) {
            // Only route points whose type is neither 0 nor 2 get the distance row above their
            // text.
            add(createDistanceDivider(routePoint), BorderLayout.PAGE_START);
        }
        add(createTurnText(routePoint, ordinal), BorderLayout.CENTER);
    }

    private JPanel createDistanceDivider(RoutePointOut routePoint) {
        JPanel divider = new TransparentPanel();
        divider.setBorder(BorderFactory.createEmptyBorder(0, 30, 0, 7));

        Layouter l = new Layouter(divider);
        JSeparator sd = new JSeparator();
        sd.setOpaque(false);
        sd.setForeground(StyledConstants.MAN_BORDER_COLOR);
        l.bothFill();
        l.setInsets(7, 0, 0, 0);
        l.add(sd);

        // The anonymous subclass fixes the width at 50 whatever the text, so right-aligned
        // distances line up across items. The height still follows the text.
        JLabel distance = new JLabel(routePoint.getRelativeDistance() + "m") {
            @Override
            public Dimension getPreferredSize() {
                Dimension size = super.getPreferredSize();

                // only fixed length numbers
                size.width = 50;

                return size;
            }
        };
        distance.setForeground(StyledConstants.MAN_BORDER_COLOR);
        distance.setHorizontalAlignment(SwingConstants.RIGHT);
        l.setInsets(0, 0, 0, 0);
        l.add(distance);

        return divider;
    }

    private JPanel createTurnText(RoutePointOut routePoint, int ordinal) {
        JPanel turnTextPanel = new TransparentPanel();
        Layouter l = new Layouter(turnTextPanel);

        // add arrow and turn text. the heading divided by 45 selects the arrow;
        // index 8 (a full turn) maps to straight ahead like index 0
        l.setInsets(0, 4, 0, 0);
        // Integer division truncates, so each sector starts at a multiple of 45: heading 89 gives
        // 1 and heading 90 gives 2.
        l.add(new JLabel(dirImages.get(routePoint.getHeading() / 45)));
        JTextArea turnText = new JTextArea();
        turnText.setFont(StyledConstants.MAN_REGULAR_FONT);
        // Word wrapping is not enabled, so long instructions wrap at the text area's width and may
        // break mid-word.
        turnText.setLineWrap(true);
        // add line numbers
        turnText.setText(ordinal + ". " + routePoint.getTurnText());
        l.setInsets(0, 4, 0, 20);
        l.add(turnText);

        return turnTextPanel;
    }

    @Override
    public Dimension getMaximumSize() {
        Dimension maxSize = super.getMaximumSize();
        // Width keeps the inherited maximum, and only the height is pinned to the preferred
        // height.
        maxSize.height = getPreferredSize().height;
        return maxSize;
    }
}
