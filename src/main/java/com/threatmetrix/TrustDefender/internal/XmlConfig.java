/*
 * Holds configuration values read from an XML document with a pull parser. parse walks the
 * parser's events. A start tag that matches one of the list sections hands the parser to a section
 * reader, which consumes events up to that section's end tag and fills hosts, urls, tokens, names
 * or the encoded permissions. Any other start tag is remembered, so that the text after it can set
 * a scalar field. The constructor sets scalars to zero or empty and creates the lists, while names
 * and permissions stay null until their sections are read.
 */
package com.threatmetrix.TrustDefender.internal;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashSet;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * This class defines the known variables for the TrustDefender configuration.
 */
public class XmlConfig {
  private static final String LOG_TAG = SdkLog.tagFor(XmlConfig.class);

  /**
   * Build a new, empty configuration.
   */
  XmlConfig() {
    timestamp = 0;
    expiry = 0;
    name = "";
    hosts = new ArrayList<>();
    urls = new ArrayList<>();
    cachePath = "";
    version = 0;
    // permissions stays null until a permissions section has been parsed, which is why the field
    // is marked Nullable.
    permissions = null;
    description = "";
    label = "";
    host = "";
    tokens = new ArrayList<>();
  }

  /**
   * Reads events after a section's start tag and adds the text of each matching child element to
   * tokens. It returns at the section's end tag, or stops at the end of the document if that tag
   * never appears.
   */
  private void readTokens(@Nonnull XmlPullParser xpp)
    throws XmlPullParserException, IOException {
    String tag = "";
    int event = xpp.next();
    while (event != XmlPullParser.END_DOCUMENT) {
      switch (event) {
        case XmlPullParser.START_DOCUMENT:
          break;
        case XmlPullParser.START_TAG:
          tag = xpp.getName();
          break;
        case XmlPullParser.END_TAG:
          // The enclosing end tag finishes this section.
          if (xpp.getName().equals("")) {
            return;
          }
          break;
        case XmlPullParser.TEXT:
          if (tag != null && tag.equals("")) {
            tokens.add(xpp.getText());
          }
          break;
        default:
          SdkLog.log(LOG_TAG, "Found unexpected event type: " + Integer.toString(event));
          break;
      }
      event = xpp.next();
    }
  }

  /**
   * Follows the same pattern as readTokens but turns each matching text into a URI; text that is
   * not a valid URI is dropped without logging.
   */
  private void readUrls(@Nonnull XmlPullParser xpp)
    throws XmlPullParserException, IOException {
    String tag = "";
    int event = xpp.next();
    while (event != XmlPullParser.END_DOCUMENT) {
      switch (event) {
        case XmlPullParser.START_DOCUMENT:
          break;
        case XmlPullParser.START_TAG:
          tag = xpp.getName();
          break;
        case XmlPullParser.END_TAG:
          if (xpp.getName().equals("")) {
            return;
          }
          break;
        case XmlPullParser.TEXT:
          if (tag != null && tag.equals("")) {
            try {
              urls.add(new URI(xpp.getText()));
            } catch (URISyntaxException e) {
              // ignore illegal URLs in the XML
            }
          }
          break;
        default:
          SdkLog.log(LOG_TAG, "Found unexpected event type: " + Integer.toString(event));
          break;
      }
      event = xpp.next();
    }
  }

  /**
   * Follows the same pattern as readTokens and fills hosts; unlike the other readers, it does not
   * log unexpected event types.
   */
  private void readHosts(@Nonnull XmlPullParser xpp)
    throws XmlPullParserException, IOException {
    String tag = "";
    int event = xpp.next();
    while (event != XmlPullParser.END_DOCUMENT) {
      switch (event) {
        case XmlPullParser.START_DOCUMENT:
          break;
        case XmlPullParser.START_TAG:
          tag = xpp.getName();
          break;
        case XmlPullParser.END_TAG:
          if (xpp.getName().equals("")) {
            return;
          }
          break;
        case XmlPullParser.TEXT:
          if (tag != null && tag.equals("")) {
            hosts.add(xpp.getText());
          }
          break;
        default:
          break;
      }
      event = xpp.next();
    }
  }

  private void readNames(@Nonnull XmlPullParser xpp)
    throws XmlPullParserException, IOException {
    String tag = "";
    int event = xpp.next();
    // A new set is created on every call, so a second names section discards the names from an
    // earlier one, and duplicate names collapse into one entry.
    names = new HashSet<>();
    while (event != XmlPullParser.END_DOCUMENT) {
      switch (event) {
        case XmlPullParser.START_DOCUMENT:
          break;
        case XmlPullParser.START_TAG:
          tag = xpp.getName();
          break;
        case XmlPullParser.END_TAG:
          if (xpp.getName().equals("")) {
            return;
          }
          break;
        case XmlPullParser.TEXT:
          if (tag != null && tag.equals("")) {
            names.add(xpp.getText());
          }
          break;
        default:
          break;
      }
      event = xpp.next();
    }
  }

  /**
   * Collects permission strings into a local list and encodes them only after the loop. For that
   * reason the end tag breaks out of the loop instead of returning.
   */
  private void readPermissions(@Nonnull XmlPullParser xpp)
    throws XmlPullParserException, IOException {
    String tag = "";
    int event = xpp.next();
    ArrayList<String> permissionsAllocator = new ArrayList<>();
    readLoop:
    while (event != XmlPullParser.END_DOCUMENT) {
      switch (event) {
        case XmlPullParser.START_DOCUMENT:
          break;
        case XmlPullParser.START_TAG:
          tag = xpp.getName();
          break;
        case XmlPullParser.END_TAG:
          if (xpp.getName().equals("")) {
            break readLoop;
          }
          break;
        case XmlPullParser.TEXT:
          if (tag != null && tag.equals("")) {
            String permission = xpp.getText();
            // Expand short permissions to android.permission.x on the fly.
            if (permission.indexOf(".") < 0) {
              permission = "android.permission." + permission;
            }
            permissionsAllocator.add(permission);
          }
          break;
        default:
          SdkLog.log(LOG_TAG, "Found unexpected event type: " + Integer.toString(event));
          break;
      }
      event = xpp.next();
    }
    // Encoding also runs if the document ends without the section's end tag. An exception thrown
    // inside the section skips this step and leaves the earlier permissions value in place.
    permissions = IndexTables.getInstance().encodePermissions(permissionsAllocator.toArray(new String[0]));
  }

  /**
   * Parse the XML configuration from an input stream.
   * @param istream An input stream.
   * @throws InterruptedIOException if there was a blocking read, and subsequently an interrupt was called on this thread.
   */
  final void parse(@Nullable InputStream istream) throws InterruptedIOException {
    // A null stream leaves every field as it was.
    if (istream == null) {
      return;
    }
    String tag;
    try {
      XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
      XmlPullParser xpp = factory.newPullParser();
      // No charset is given, so the stream is decoded with the platform's default charset.
      InputStreamReader stream = new InputStreamReader(istream);
      xpp.setInput(stream);
      // The parser starts at START_DOCUMENT, so the loop's first step only advances it.
      int event = xpp.getEventType();
      tag = null;
      while (event != XmlPullParser.END_DOCUMENT) {
        switch (event) {
          case XmlPullParser.START_DOCUMENT:
            break;
          case XmlPullParser.START_TAG:
            // A section reader consumes events up to its own end tag, so tag is not set here, and
            // the outer loop carries on after the section.
            if (xpp.getName().equals("")) {
              readHosts(xpp);
            } else if (xpp.getName().equals("")) {
              readUrls(xpp);
            } else if (xpp.getName().equals("")) {
              readPermissions(xpp);
            } else if (xpp.getName().equals("")) {
              readNames(xpp);
            } else if (xpp.getName().equals("")) {
              readTokens(xpp);
            } else {
              tag = xpp.getName();
            }
            break;
          case XmlPullParser.END_TAG:
            // Clearing tag on every end tag keeps text that follows a closed scalar element from
            // being assigned to that element's field.
            tag = null;
            break;
          case XmlPullParser.TEXT:
            if (tag == null) {
              break;
            }
            if (tag.equals("")) {
              name = xpp.getText();
            } else if (tag.equals("")) {
              // Long.valueOf and Integer.valueOf throw NumberFormatException on non-numeric text.
              // That exception is not caught below, so it propagates out of parse with the fields
              // set so far kept.
              timestamp = Long.valueOf(xpp.getText());
            } else if (tag.equals("")) {
              expiry = Long.valueOf(xpp.getText());
            } else if (tag.equals("cpath")) {
              cachePath = xpp.getText();
            } else if (tag.equals("")) {
              version = Integer.valueOf(xpp.getText());
            } else if (tag.equals("")) {
              description = xpp.getText();
            } else if (tag.equals("")) {
              host = xpp.getText();
            } else if (tag.equals("")) {
              label = xpp.getText();
            }
            break;
          default:
            break;
        }
        event = xpp.next();
      }
    } catch (InterruptedIOException e) {
      // A new InterruptedIOException is thrown so the caller still sees the interruption, although
      // the original exception's message is not carried over.
      throw new InterruptedIOException();
    } catch (IOException ignored) {
      // Read failures are ignored.
    }
    catch (XmlPullParserException e) {
      // Parse errors are logged and end parsing, and fields already set keep their values.
      SdkLog.logException(LOG_TAG, "XML Parse Error", e);
    }
  }

  /**
   * Stores the configuration timestamp.
   */
  public long timestamp;
  /**
   * Stores the configuration expiry.
   */
  public long expiry;
  /**
   * Stores the configuration name.
   */
  public String name;
  /**
   * A list of host names.
   */
  public final ArrayList<String> hosts;
  /**
   * A list of URLs.
   */
  public final ArrayList<URI> urls;
  /**
   * A path to use for caching the file.
   */
  public String cachePath;
  /**
   * The version of this configuration file.
   */
  public int version;
  /**
   * Encoded form of the permissions listed in the configuration.
   */
  @Nullable
  public short[] permissions;
  /**
   * A descriptive text about the configuration.
   */
  public String description;
  public String label;
  public String host;
  public final ArrayList<String> tokens;
  /**
   * Stays null until a names section is read.
   */
  @Nullable
  public HashSet<String> names;
}
