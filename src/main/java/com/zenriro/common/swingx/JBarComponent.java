/*
 * Builds a top-level container that wraps a caller's content panel. Above it sits a painted header
 * strip with a menu bar, tool bars, an optional banner row and a logo, and below it an optional
 * status bar. The constructor reads a bit mask of bar kinds and, given a resource bundle, builds
 * the bars through SwingBuilder. initBars then indexes their buttons by action command, so connect
 * and deconnect can attach Actions by name. The styled variant adds a logo on the left and a panel
 * of settings, help, login and logout links on the right. Direct add calls on the component throw,
 * so children must go into getContentPane.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.swing.TMenu;
import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.logiweb.navigator.VCLShNavigator;
import com.caltelix.common.styled.StyledConstants;
import com.caltelix.common.styled.TopMenu;
import com.caltelix.common.styled.TopMenuBar;
import com.caltelix.common.styled.TransparentPanel;
import com.caltelix.help.IHelperComp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.LayoutStyle;
import javax.swing.border.EmptyBorder;

/**
 * BorderLayout root: topBar at NORTH, contentPane at CENTER, status bar at SOUTH when present.
 */
public class JBarComponent extends TransparentPanel implements IHelperComp
{
  private static final long      serialVersionUID   = 1L;

  /**
   * Bit flags OR-ed into the constructor's barMask; each bit asks for one bar, e.g. TOOL_BAR |
   * STATUS_BAR = 0x11.
   */
  public static final int        TOOL_BAR           = 0x01;
  public static final int        MENU_BAR           = 0x02;
  public static final int        BANNER_BAR         = 0x04;

  public static final int        ADDITIONAL_TOOL_BAR= 0x08;
  public static final int        STATUS_BAR         = 0x10;
  
  /**
   * When set and a bundle is given, the styled menu bar and side panels are built instead of the
   * MENU_BAR and TOOL_BAR handling.
   */
  public static final int        STYLED_BAR         = 0x20;
    
  public static final int        DEFAULT_BARS   = TOOL_BAR | MENU_BAR;

  private final JPanel           contentPane;
  private final JPanel           topBar;

  private JPanel                 bannerBar          = null;
  /**
   * Holds the tool bar at CENTER, or at WEST while the additional tool bar takes CENTER; the logo
   * goes at EAST when the banner bar is off.
   */
  private final JPanel           toolsBar;
  /**
   * These four are created only in setTopRightComponent, so they stay null unless STYLED_BAR and a
   * bundle were both given.
   */
  private TopMenu                settings           = null;
	private TopMenu                help               = null;
	private TopMenu                login               = null;
	private TopMenu                logout               = null;
	
  private JMenuBar               menuBar;
  private JToolBar               toolBar;

  private JToolBar               additionalToolBar  = null;
  private JStatusBar             statusBar;

  private boolean                addToolBarEnabled  = false;
  private boolean                bannerBarEnabled   = false;

  private final JLabel           logo;
  private JComponent             smallBanner;
  private JComponent             banner;

  /**
   * Buttons keyed by action command: menuItems from the menu bar, toolItems from the tool bar plus
   * the styled links; connect looks a key up in both.
   */
  private final Hashtable<String, AbstractButton>  menuItems;
  private final Hashtable<String, AbstractButton>  toolItems;

  /**
   * While false, setToolBar, setAdditionalToolBarEnabled and setLogo with a non-null icon all
   * return without doing anything.
   */
  private boolean                toolBarEnabled     = true;
  private boolean                separatorEnabled   = true;
  /**
   * A null colour turns the banner separator off whatever separatorEnabled says.
   */
  private Color                  separatorColor     = Color.gray;
  private String helperKey = null;
  private JLabel oldVerLabel  = null;

  public JBarComponent()
  {
    // With no key and no bundle, no menu or tool bar is built.
    this(null, null);
  }

  public JBarComponent(String key, ResourceBundle resource)
  {
    this(null, DEFAULT_BARS, key, resource, 1);
  }

  public JBarComponent(String key, ResourceBundle resource, int icon_size)
  {
    this(null, DEFAULT_BARS, key, resource, icon_size);
  }

  public JBarComponent(JPanel contentPane, int barMask, String key, ResourceBundle resource)
  {
    this(contentPane, barMask, key, resource, 1);
  }

  /**
   * icon_size is passed to SwingBuilder only when the plain tool bar is built.
   */
  public JBarComponent(JPanel _contentPane, int barMask, String key, ResourceBundle resource, int icon_size)
  {
    super(new BorderLayout());

    this.helperKey = key;
    
    // A null panel is replaced by a fresh BorderLayout panel, so getContentPane never returns
    // null.
    contentPane = _contentPane != null ? _contentPane : new JPanel(new BorderLayout());

    topBar = new JPanel(new BorderLayout())
  	{
      // Paints a vertical gradient from MAN_GRAY at the top to MAN_LIGHT_GRAY over all but the
      // last 6 pixels, then a MAN_RED band from 6 pixels above the bottom edge; with height 50 the
      // red starts at y=44.
      protected void paintComponent(Graphics g)
      {
        Graphics2D g2 = (Graphics2D) g;
        g2.setPaint(new GradientPaint(0f, 0f, StyledConstants.MAN_GRAY, (float) 0f, getHeight(),  StyledConstants.MAN_LIGHT_GRAY, false));
        g2.fillRect(0, 0, getWidth(), getHeight()-6);
        g2.setPaint(StyledConstants.MAN_RED);
        g2.fillRect(0, getHeight()-6, getWidth(),getHeight()-1);
      } 			  	
  	};

  	topBar.setBorder(null);
  	
    toolsBar = new JPanel(new BorderLayout());
    topBar.add(toolsBar, BorderLayout.SOUTH);
    logo = new JLabel();

    menuItems = new Hashtable<String, AbstractButton>();
    toolItems = new Hashtable<String, AbstractButton>();

    // Calls super.add because this class's own add overloads throw.
    super.add(topBar, BorderLayout.NORTH);    
    super.add(contentPane, BorderLayout.CENTER);
    

    // Without a bundle no menu or tool bar is built, even if the mask asks for them.
    if(resource != null)
    {
    	// In the styled branch the TOOL_BAR bit is ignored: STYLED_BAR | TOOL_BAR gives the styled
    	// menu bar and side panels but no tool bar.
    	if (((barMask & STYLED_BAR) != 0))
    	{
    	  // The right panel must be built before initBars below, which reads the settings, help,
    	  // login and logout menus it creates.
    	  setTopLeftComponent(resource);
        setMenuBar(SwingBuilder.getStyledMenuBar(key, resource));   
        setTopRightComponent(resource);
    	}
    	else
    	{
		    if ((barMask & MENU_BAR) != 0)
		    {
		      setMenuBar(SwingBuilder.getMenuBar(key, resource));
		    }
		
		    if ((barMask & TOOL_BAR) != 0)
		    {
		      setToolBar(SwingBuilder.getToolBar(key, resource, icon_size));
		    }
    	}
    }
    
    // Runs after the bars are installed, so their buttons are indexed before anyone calls connect.
    initBars();
    
    // The banner bar, additional tool bar and status bar are added whether or not a bundle was
    // given.
    if ((barMask & BANNER_BAR) != 0)
    {
      setBannerBarEnabled(true);
    }
    
    
    if ((barMask & ADDITIONAL_TOOL_BAR) != 0)
    {
    	setAdditionalToolBarEnabled(true);
    }
          
    if ((barMask & STATUS_BAR) != 0)
    {
      setStatusBar(JStatusBar.getInstance());
    }
  }

  public JPanel getTopBar()
  {
    return topBar;
  }

  public JPanel getContentPane()
  {
    return contentPane;
  }

  public JMenuBar getMenuBar()
  {
    return menuBar;
  }
  
 
  /**
   * Puts the bundle's "manLogo" icon on the line-start side of topBar, padded by 30 pixels on
   * every side.
   */
  private void setTopLeftComponent(ResourceBundle resource)
  {
  	JLabel c = new JLabel(SwingBuilder.getIcon("manLogo", resource));
  	
  	c.setBorder(new EmptyBorder(30,30,30,30));
  	topBar.add(c, BorderLayout.BEFORE_LINE_BEGINS);
  }
  
  
  /**
   * Builds the right-hand panel: a row of links above the "telematics" icon, laid out with
   * GroupLayout and added at the line-end side of topBar.
   */
  private void setTopRightComponent(ResourceBundle resource)
  {
  	JPanel c = new JPanel();
  	
  	c.setOpaque(false);
  	c.setBorder(new EmptyBorder(15,0,30,20));
  	
  	GroupLayout layout = new GroupLayout(c);
  	
  	c.setLayout(layout);
            	
    // Paints only the icon at the label's origin, skipping JLabel's usual text and alignment
    // painting.
    JLabel telematics = new JLabel(SwingBuilder.getIcon("telematics", resource))
    {
      protected void paintComponent(Graphics g)
      {
        Graphics2D g2 = (Graphics2D)g;     
        Icon icon = getIcon();
        
        if(icon != null) icon.paintIcon(this, g2, 0, 0);	
      }
    };
    
    JPanel links = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    links.setOpaque(false);
    JLabel delim1 = new JLabel("|");
    JLabel delim2 = new JLabel("|");
    delim1.setForeground(Color.white);
    delim2.setForeground(Color.white);
    
    // The settings menu sits inside its own TopMenuBar so that it opens as a drop-down among the
    // plain link labels.
    TopMenuBar settingsBar = new TopMenuBar();
    settingsBar.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
    
    settings = new TopMenu("settings", resource);
    settings.setVisible(true);
    settings.setFixedHeight(15);
    
    TopMenu menu1 = new TopMenu("appSettings", resource);
    menu1.setTextAlignmentLeft(true);
    menu1.setVisible(true);
    menu1.setFixedHeight(28);
    
    TopMenu menu2 = new TopMenu("chgPwd", resource);
    menu2.setTextAlignmentLeft(true);
    menu2.setVisible(true);
    menu2.setFixedHeight(28);
    
    // The version-check entry takes its action name from ControlEvent instead of a literal key.
    String actionName = ControlEvent.getActionName("version.checkAction");
    TopMenu menu3 = new TopMenu(actionName, resource);
    menu3.setTextAlignmentLeft(true);
    menu3.setVisible(true);
    menu3.setFixedHeight(28);
    
    settings.add(menu1);
    settings.add(menu2);
    
    settings.add(menu3);
    settingsBar.add(settings);
    // Indexes 0 to 2 follow the add order of menu1 to menu3. initBars clears menuItems afterwards
    // and re-registers these entries in toolItems, where connect still finds them.
    menuItems.put(((TopMenu) settings.getMenuComponent(0)).getActionCommand(), ((TopMenu) settings.getMenuComponent(0)));
    menuItems.put(((TopMenu) settings.getMenuComponent(1)).getActionCommand(), ((TopMenu) settings.getMenuComponent(1)));
    menuItems.put(((TopMenu) settings.getMenuComponent(2)).getActionCommand(), ((TopMenu) settings.getMenuComponent(2)));
        
    // Each link overrides isTopLevelMenu to return true, although it sits directly in the links
    // panel rather than in a menu bar.
    help = new TopMenu("help", resource) 
    {
			public boolean isTopLevelMenu()
			{
				return true;
			}    	
    };

		help.setFixedHeight(15);
    help.setVisible(true);
    menuItems.put(help.getActionCommand(), help);
    
    login = new TopMenu("login", resource) 
    {
			public boolean isTopLevelMenu()
			{
				return true;
			}    	
    };

    login.setFixedHeight(15);
    login.setVisible(true);
    menuItems.put(login.getActionCommand(), login);
    
    logout = new TopMenu("logout", resource) 
    {
			public boolean isTopLevelMenu()
			{
				return true;
			}    	
    };
		logout.setFixedHeight(15);
    menuItems.put(logout.getActionCommand(), logout);

    // Logout starts hidden while login is visible; callers reach both through getLogin and
    // getLogout to switch them.
    logout.setVisible(false);
    
    oldVerLabel = new JLabel(SwingBuilder.getIcon("updateVersion", resource));                                                                                                                                                                                      
    links.add(oldVerLabel);
    // The update icon shows only when VCLShNavigator reports that the running version is not the
    // latest.
    oldVerLabel.setVisible(!VCLShNavigator.isLatestVersion());
    links.add(settingsBar);
    links.add(delim1);
    links.add(help);
    links.add(delim2);
    links.add(login);
    links.add(logout);
        
    // Both children are in one parallel group aligned TRAILING, so their right edges line up; the
    // links row is held to its preferred width.
    layout.setHorizontalGroup(
    layout.createParallelGroup(GroupLayout.Alignment.LEADING)        
    .addGroup(layout.createSequentialGroup()
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(links, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addComponent(telematics, GroupLayout.Alignment.TRAILING))
        )
    );        
     
    // Links on top, a RELATED-sized gap, then the telematics icon.
    layout.setVerticalGroup(
	    layout.createParallelGroup(GroupLayout.Alignment.LEADING)
	    .addGroup(layout.createSequentialGroup()
	       	.addComponent(links, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
	    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
	    .addComponent(telematics))
    );
           
   	topBar.add(c, BorderLayout.AFTER_LINE_ENDS);
  }

  
  /**
   * Swaps the component in topBar's CENTER, and null just removes the current one. The button
   * index is not rebuilt here, so call initBars before connecting Actions to the new bar.
   */
  public void setMenuBar(JMenuBar _menuBar)
  {
    if(menuBar != null)
    {
      topBar.remove(menuBar);
    }

    menuBar = _menuBar;

    if(menuBar != null)
    {
      topBar.add(menuBar, BorderLayout.CENTER);
    }
  }

  public JToolBar getToolBar()
  {
    return toolBar;
  }

  /**
   * Each installed bar is made non-floatable and placed at WEST or CENTER depending on whether the
   * additional tool bar is on.
   */
  public void setToolBar(JToolBar _toolBar)
  {
    if(!toolBarEnabled)
    {
      return;
    }

    if(toolBar != null)
    {
      toolsBar.remove(toolBar);
    }

    toolBar = _toolBar;

    if(toolBar != null)
    {
      toolBar.setFloatable(false);
      toolsBar.add(toolBar, (addToolBarEnabled ? BorderLayout.WEST : BorderLayout.CENTER));
    }
  }

  /**
   * Created on first call and reused after that, even while the additional tool bar is disabled.
   */
  public JToolBar getAdditionalToolBar()
  {
    if(additionalToolBar == null)
    {
      additionalToolBar = new JToolBar();
      additionalToolBar.setFloatable(false);
    }

    return additionalToolBar;
  }

  /**
   * Enabling moves the existing tool bar to WEST (re-adding under BorderLayout moves it) and puts
   * the additional bar at CENTER; disabling moves the tool bar back to CENTER. An unchanged state
   * returns early, so nothing is added twice.
   */
  public void setAdditionalToolBarEnabled(boolean enable)
  {
    if(!toolBarEnabled)
    {
      return;
    }

    if(addToolBarEnabled == enable)
    {
      return;
    }

    if(enable)
    {
      if(toolBar != null)
      {
        toolsBar.add(toolBar, BorderLayout.WEST);
      }

      toolsBar.add(getAdditionalToolBar(), BorderLayout.CENTER);
    }
    else
    {
      if(additionalToolBar != null)
      {
        toolsBar.remove(additionalToolBar);

        if(toolBar != null)
        {
          toolsBar.add(toolBar, BorderLayout.CENTER);
        }
      }
    }

    addToolBarEnabled = enable;
  }

  public boolean isAdditionalToolBarEnabled()
  {
    return addToolBarEnabled;
  }

  /**
   * The bars and logo are cleared before the flag changes, because those setters return early once
   * toolBarEnabled is false. Enabling only sets the flag and restores nothing.
   */
  public void setToolBarEnabled(boolean enable)
  {
    if(!enable)
    {
      setToolBar(null);
      setAdditionalToolBarEnabled(false);
      setLogo(null);
    }

    toolBarEnabled = enable;
  }

  public boolean isToolBarEnabled()
  {
    return toolBarEnabled;
  }

  public void setSeparatorEnabled(boolean enable)
  {
    separatorEnabled = enable;
  }

  /**
   * Needs both the flag and a non-null colour.
   */
  public boolean isSeparatorEnabled()
  {
    return separatorEnabled && (separatorColor != null);
  }

  public void setSeparatorColor(Color color)
  {
    separatorColor = color;
  }

  public Color getSeparatorColor()
  {
    return separatorColor;
  }

  /**
   * Built lazily. While the separator is on, the preferred height grows by one pixel, so children
   * wanting 40 pixels give 41 and the line is drawn at y=40 below them.
   */
  public JPanel getBannerBar()
  {
    if(bannerBar == null)
    {
      bannerBar = new JPanel(new BorderLayout())
      {
        // The same Dimension object is returned from every call made while the separator is on.
        private final Dimension prefDimension = new Dimension();

        public Dimension getPreferredSize()
        {
          Dimension d = super.getPreferredSize();
          if(!isSeparatorEnabled())
          {
            return d;
          }

          prefDimension.width = d.width;
          prefDimension.height = d.height + 1;

          return prefDimension;
        }

        public void paint(Graphics g)
        {
          super.paint(g);

          if(!isSeparatorEnabled())
          {
            return;
          }

          Dimension d = getSize();

          g.setColor(getSeparatorColor());
          g.drawLine(0, d.height - 1, d.width, d.height - 1);
        }
      };

      // Getting these components creates empty labels for them if the caller has not set any.
      bannerBar.add(getRightBannerComponent(), BorderLayout.EAST);
      bannerBar.add(getCenterBannerComponent(), BorderLayout.CENTER);
    }

    return bannerBar;
  }

  /**
   * Adds or removes the banner row at topBar's NORTH. Then setLogo moves the logo: to the banner's
   * WEST when the banner is on, to toolsBar's EAST when it is off.
   */
  public void setBannerBarEnabled(boolean enable)
  {
    if(bannerBarEnabled == enable)
    {
      return;
    }

    if(!enable && (bannerBar != null))
    {
    	
    }

    bannerBarEnabled = enable;

    if(enable)
    {
      topBar.add(getBannerBar(), BorderLayout.NORTH);
    }
    else if(bannerBar != null)
    {
      topBar.remove(bannerBar);
    }

    setLogo(logo.getIcon());
  }

  public boolean isBannerBarEnabled()
  {
    return bannerBarEnabled;
  }

  /**
   * A null icon clears the logo and detaches it from whichever parent holds it. A non-null icon
   * re-adds the logo only when its parent has to change.
   */
  public void setLogo(Icon icon)
  {
    if(icon == null)
    {
      logo.setIcon(null);

      Container p = logo.getParent();

      if(p != null)
      {
        p.remove(logo);
      }

      return;
    }

    if(!toolBarEnabled)
    {
      return;
    }

    logo.setIcon(icon);

    if(bannerBarEnabled)
    {
      if(logo.getParent() != bannerBar)
      {
        getBannerBar().add(logo, BorderLayout.WEST);
      }
    }
    else
    {
      if(logo.getParent() != toolsBar)
      {
        toolsBar.add(logo, BorderLayout.EAST);
      }
    }
  }

  /**
   * A right component that is not a JLabel is dropped from the field, so getRightBannerComponent
   * makes a fresh label to carry the icon.
   */
  public void setSmallBanner(Icon icon)
  {
    if(!(smallBanner instanceof JLabel))
    {
      smallBanner = null;
    }

    ((JLabel) getRightBannerComponent()).setIcon(icon);
  }

  /**
   * A null component removes the current one. A component set before the banner bar exists is kept
   * and added when getBannerBar builds the bar.
   */
  public void setRightBannerComponent(JComponent comp)
  {
    if((comp == null) && (bannerBar != null) && (smallBanner != null))
    {
      bannerBar.remove(smallBanner);
    }

    smallBanner = comp;
    if((bannerBar != null) && (smallBanner != null))
    {
      bannerBar.add(smallBanner, BorderLayout.EAST);
    }
  }

  /**
   * Creates an empty label on demand and attaches it at once if the banner bar already exists.
   */
  public JComponent getRightBannerComponent()
  {
    if(smallBanner == null)
    {
      smallBanner = new JLabel();
      if(bannerBar != null)
      {
        bannerBar.add(smallBanner, BorderLayout.EAST);
      }
    }

    return smallBanner;
  }

  /**
   * Same scheme as setSmallBanner, applied to the centre banner.
   */
  public void setBanner(Icon icon)
  {
    if(!(banner instanceof JLabel))
    {
      banner = null;
    }

    ((JLabel) getCenterBannerComponent()).setIcon(icon);
  }

  /**
   * Works like setRightBannerComponent, but for the CENTER slot.
   */
  public void setCenterBannerComponent(JComponent comp)
  {
    if((comp == null) && (bannerBar != null) && (banner != null))
    {
      bannerBar.remove(banner);
    }

    banner = comp;

    if((bannerBar != null) && (banner != null))
    {
      bannerBar.add(banner, BorderLayout.CENTER);
    }
  }

  /**
   * The default centre label centres its icon horizontally.
   */
  public JComponent getCenterBannerComponent()
  {
    if(banner == null)
    {
      banner = new JLabel();
      ((JLabel) banner).setHorizontalAlignment(JLabel.CENTER);
      if(bannerBar != null)
      {
        bannerBar.add(banner, BorderLayout.CENTER);
      }
    }

    return banner;
  }

  public JComponent getLogoComponent()
  {
    return logo;
  }

  /**
   * Uses the inherited remove and super.add, since this class's own add throws.
   */
  public void setStatusBar(JStatusBar _statusBar)
  {
    if(statusBar != null)
    {
      remove(statusBar);
    }

    statusBar = _statusBar;

    if(statusBar != null)
    {
      super.add(statusBar, BorderLayout.SOUTH);
    }
  }

  public JStatusBar getStatusBar()
  {
    return statusBar;
  }

  /**
   * Rebuilds both indexes from scratch, so call it after replacing the menu bar or tool bar. On a
   * duplicate command, a later put replaces the earlier button.
   */
  public void initBars()
  {
    menuItems.clear();
    toolItems.clear();

    SwingxUtilities.parseMenuBar(getMenuBar(), menuItems);

    SwingxUtilities.parseToolBar(getToolBar(),  toolItems);

    if (settings != null)
    {
    toolItems.put(((TopMenu) settings.getMenuComponent(0)).getActionCommand(), (TopMenu) settings.getMenuComponent(0));
    toolItems.put(((TopMenu) settings.getMenuComponent(1)).getActionCommand(), (TopMenu) settings.getMenuComponent(1));
    toolItems.put(((TopMenu) settings.getMenuComponent(2)).getActionCommand(), (TopMenu) settings.getMenuComponent(2));
    }

    if (help != null)
    	toolItems.put(help.getActionCommand(), help);
    
    if (login != null)
    	toolItems.put(login.getActionCommand(), login);
    
    if (logout != null)
    toolItems.put(logout.getActionCommand(), logout);
  }

  /**
   * Looks the action up by its Action.NAME and connects the same Action to the matching menu
   * button and tool button; a null action is ignored.
   */
  public void connect(Action action)
  {
  	if(action != null){
    SwingxUtilities.connect(menuItems.get(action.getValue(Action.NAME)), action);
    SwingxUtilities.connect(toolItems.get(action.getValue(Action.NAME)), action);
  	}
  }

  /**
   * An explicit key replaces the action's name; a null key makes Hashtable.get throw
   * NullPointerException.
   */
  public void connect(Object key, Action action)
  {
    SwingxUtilities.connect(menuItems.get(key), action);
    SwingxUtilities.connect(toolItems.get(key), action);
  }

  /**
   * The action must be non-null, since its name is read directly.
   */
  public void deconnect(Action action)
  {
    deconnect(action.getValue(Action.NAME), action);
  }

  /**
   * Detaches only from buttons that currently list this action among their listeners; absent
   * buttons are skipped.
   */
  public void deconnect(Object key, Action action)
  {
    for (AbstractButton button : new AbstractButton[] {menuItems.get(key), toolItems.get(key)})
      if (button != null && Arrays.asList(button.getActionListeners()).contains(action))
        SwingxUtilities.deconnect(button, action);
  }

  // this component is the main container
  // so prohibit direct adding
  public Component add(Component comp)
  {
    return addError();
  }

  public Component add(String name, Component comp)
  {
    return addError();
  }

  public Component add(Component comp, int index)
  {
    return addError();
  }

  public void add(Component comp, Object constraints)
  {
    addError();
  }

  public void add(Component comp, Object constraints, int index)
  {
    addError();
  }

  /**
   * Always throws. The Component return type only lets the add overloads return its result.
   */
  private Component addError()
  {
    throw new RuntimeException("use JBarComponent.getContentPane().add() instead!");
  }
  
  /**
   * Null unless the styled bar was built; it returns the styled login menu.
   */
  public TMenu getLogin()
  {
  	return login;
  }
  
  public TMenu getLogout()
  {
  	return logout;
  }

  /**
   * The key passed to the constructor, which may be null.
   */
  public String getHelperKey()
  {
    return helperKey;
  }

	/**
	 * Null unless the styled bar was built; it is the update-version icon label.
	 */
	public JLabel getoldVerLabel()
	{
		return oldVerLabel;
	}	
}
