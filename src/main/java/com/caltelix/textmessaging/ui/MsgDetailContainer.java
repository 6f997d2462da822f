/*
 * Shows one text message's details in a JavaFX scene embedded in a Swing JFXPanel: sender,
 * recipient, time, position and the body rendered as HTML in a WebView. createComponent returns
 * the panel and schedules scene creation through FXRunnable. createMainBox loads Detailinfos.fxml,
 * and configurePane finds the controls by id and binds translated captions. showDetailInfos and
 * clearContent also go through FXRunnable. The shown message is kept as contentBox's user data
 * under a lock on contentBox, so the reply handler on the Swing thread can read it.
 */
package com.caltelix.textmessaging.ui;

import com.zenriro.common.util.DateUtilities;
import com.zenriro.common.util.Translator;
import com.caltelix.logiweb.common.ui.fx.FXRunnable;
import com.caltelix.logiweb.common.ui.fx.TranslatableStringProperty;
import com.caltelix.textmessaging.model.MessageFilterState;
import com.caltelix.textmessaging.model.VehicleTextMessage;

import java.awt.Component;
import java.io.IOException;
import java.net.URL;

import javafx.beans.binding.StringBinding;
import javafx.beans.property.StringProperty;
import javafx.embed.swing.JFXPanel;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXMLLoader;
import javafx.fxml.JavaFXBuilderFactory;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.SceneBuilder;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;
import javafx.scene.text.TextAlignment;
import javafx.scene.web.WebView;

import javax.swing.SwingUtilities;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class MsgDetailContainer extends AbstractMsgDetailContainer {

  private static final long serialVersionUID = 1L;
  private static final Logger LOG = Logger.getLogger(MsgDetailContainer.class);

  /**
   * These controls are assigned by configurePane from the FXML id lookups.
   */
  private Label fromTxt;
  private Label toTxt;
  private Label dateTxt;
  private Label positionTxt;
  private WebView contentWebView;
  private Label detailinfoTitle;
  private Node contentBox;
  private Button button;


  public MsgDetailContainer(MessageViewController messagesViewListener) {
    super(messagesViewListener);
  }

  @Override
  protected Component createComponent() {
    JFXPanel jfxPanel = new JFXPanel();
    createScene(jfxPanel);
    return jfxPanel;
  }

  protected void createScene(final JFXPanel jfxPanel) {
    new FXRunnable(getClass()) {
      @Override public void doRun() {
        Parent parent = createMainBox();
        String[] styles = { "com/caltelix/logiweb/common/ui/fx/style/label.css",
                            "com/caltelix/logiweb/common/ui/fx/style/separator.css"};
        // A null fill leaves the scene background transparent over the panel; the two stylesheets
        // style labels and separators.
        Scene scene = SceneBuilder.create().fill(null).stylesheets(styles).root(parent).build();
        jfxPanel.setScene(scene);
      }
    };
  }

  protected Parent createMainBox() {
    URL location = getClass().getResource("Detailinfos.fxml");
    FXMLLoader fxmlLoader = new FXMLLoader();
    fxmlLoader.setLocation(location);
    fxmlLoader.setBuilderFactory(new JavaFXBuilderFactory());

    try {
      // An IOException is logged and rethrown as IllegalStateException, so scene creation fails
      // loudly instead of producing an empty panel.
      Pane root = fxmlLoader.load(location.openStream());

      configurePane( root );

      return root;
    }
    catch( IOException e ) {
      LOG.error( "error creating Detail Info Scene", e );
      throw new IllegalStateException( e );
    }
  }



  @Override
  public void clearContent() {
    new FXRunnable(getClass()) {
      @Override public void doRun() {
        doClearContent();
      }
    };
  }

  private void doClearContent() {
    fromTxt.textProperty().set("");
    toTxt.textProperty().set("");
    dateTxt.textProperty().set("");
    positionTxt.textProperty().set("");
    contentWebView.getEngine().loadContent("");
    // Hiding the content and the reply button, and clearing the user data, turns a later reply
    // click into a no-op.
    contentBox.visibleProperty().set(false);
    button.visibleProperty().set(false);
    synchronized (contentBox) {
      contentBox.setUserData(null);
    }
  }

  @Override
  public void showDetailInfos(final VehicleTextMessage msg, final MessageFilterState filterState) {
    new FXRunnable(getClass()) {
        @Override public void doRun() {
          doShowDetail(msg, filterState);
        }
      };

  }

  private void doShowDetail(final VehicleTextMessage msg, final MessageFilterState filterState) {
    final String searchToken = filterState.getSearchToken();
    // Inbound messages show the vehicle as sender and the data centre as recipient; outbound
    // messages show the reverse.
    if( msg.isInbound() ) {
      fromTxt.textProperty().set(msg.getVehicle().toString());
      toTxt.textProperty().set( Translator.get("datacenter"));
    } else {
      fromTxt.textProperty().set( Translator.get("datacenter"));
      toTxt.textProperty().set(msg.getVehicle().toString());
    }
    dateTxt.textProperty().set( DateUtilities.getStyledLocalDayDateTimeString(msg.getDate()));
    // A null position description is shown as an empty string.
    String pos = msg.getPosition().getPositionDesc() != null ? msg.getPosition().getPositionDesc() : "";
    positionTxt.textProperty().set(pos);
    String txtMsg = msg.getTxtMsg();
    // message text is shown as HTML, so it is escaped apart from the highlight markup
    String htmlMsg = StringEscapeUtils.escapeHtml(txtMsg);
    // Highlights only the first case-insensitive match. For the text "Call Home" and the token
    // "home", idx is 5, so "Call " is escaped, "Home" is wrapped in the span, and an empty tail
    // follows.
    if( searchToken != null ) {
      String lowerCase = msg.getTxtMsg().toLowerCase();
      String tolowerCaseSearch = searchToken.toLowerCase();
      int idx = lowerCase.indexOf(tolowerCaseSearch);
      if( idx != -1 ) {
        StringBuilder builder = new StringBuilder();
        final String searchTxt = new String(txtMsg.substring(idx, idx + tolowerCaseSearch.length()));
        builder
            .append(StringEscapeUtils.escapeHtml(new String(txtMsg.substring(0, idx))))
            .append("<span style=\"background-color: rgb(255,205,0);\">")
            .append(StringEscapeUtils.escapeHtml(searchTxt))
            .append("</span>")
            .append(StringEscapeUtils.escapeHtml(new String(txtMsg.substring(idx + searchToken.length()))));
        htmlMsg = builder.toString();
      }
    }
    // The inline style on the paragraph sets the body's font and colour, since WebView content is
    // not covered by the scene's stylesheets.
    contentWebView.getEngine().loadContent("<p style='font-family: \"arial\"; font-size: 12px; color: rgb(48,60,73); font-weight: bold;'>" + htmlMsg + "</p>");
    contentBox.visibleProperty().set(true);
    // Reply is offered only for answerable messages.
    button.visibleProperty().set(msg.answerable());
    // This lock on contentBox is shared with the reply handler, which reads the user data on
    // another thread.
    synchronized (contentBox) {
      contentBox.setUserData(msg);
    }
  }



  /**
   * Each caption binding depends on its translatable key property, so captions are recomputed
   * through capitalize when that property changes.
   */
  private void configurePane(final Pane root) {
    detailinfoTitle = (Label)root.lookup("#detailinfoTitle");
    detailinfoTitle.textProperty().bind(new TranslatableStringProperty("detailinfos"));
    Label fromLabel = (Label)root.lookup("#fromLabel");
    final StringProperty fromkey = new TranslatableStringProperty("from");
    fromLabel.textProperty().bind(new StringBinding(){{bind(fromkey);}@Override protected String computeValue() {
             return capitalize(fromkey);
      }});
    fromTxt = (Label)root.lookup("#fromTxt");
    Label toLabel = (Label)root.lookup("#toLabel");
    final StringProperty tokey = new TranslatableStringProperty("messageto");
    toLabel.textProperty().bind(new StringBinding(){{bind(tokey);}@Override protected String computeValue() {
             return capitalize(tokey);
      }});
    toTxt = (Label)root.lookup("#toTxt");
    Label dateLabel = (Label)root.lookup("#dateLabel");
    final StringProperty datekey = new TranslatableStringProperty("sentTime");
    dateLabel.textProperty().bind(new StringBinding(){{bind(datekey);}@Override protected String computeValue() {
             return capitalize(datekey);
      }});
    dateTxt = (Label)root.lookup("#dateTxt");
    Label positionLabel = (Label)root.lookup("#positionLabel");
    final StringProperty positionkey = new TranslatableStringProperty("vehiclePosition");
    positionLabel.textProperty().bind(new StringBinding(){{bind(positionkey);}@Override protected String computeValue() {
             return capitalize(positionkey);
      }});
    positionTxt = (Label)root.lookup("#positionTxt");
    positionTxt.setWrapText(true);
    positionTxt.setTextAlignment(TextAlignment.JUSTIFY);
    contentWebView = (WebView)root.lookup("#contentWebView");
    contentBox = root.lookup("#contentBox");
    // The content is hidden until a message is shown.
    contentBox.setVisible(false);
    button = (Button)root.lookup("#replyButton");
    button.textProperty().bind(new TranslatableStringProperty("reply"));
    button.setOnAction(new EventHandler<ActionEvent>() {
      @Override public void handle(final ActionEvent actionEvent) {
        // The handler hops to the Swing thread and reads the current message under the contentBox
        // lock. If no message is set, the click is ignored.
        SwingUtilities.invokeLater(new Runnable() { public void run() {
          VehicleTextMessage msg = null;
          synchronized (contentBox) {
            if (contentBox.getUserData() != null) {
              msg = (VehicleTextMessage) contentBox.getUserData();
            }
          }
          if (msg != null) {
            messageViewController.onReplyEvent(msg);
          }
        }});
      }
    });
  }

  /**
   * Appends ":" to the current translation and upper-cases its first character, so a translation
   * "from" becomes "From:".
   */
  private String capitalize(final StringProperty tokey) {
    String label = tokey.concat(":").get();
    label = StringUtils.capitalize(label);
    return label;
  }
}
