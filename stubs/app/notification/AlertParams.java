package app.notification;

/**
 * Stand-in for the CookieBar library (org.aviran.cookiebar2, not served by any registry here):
 * what an alert shows. Colours are colour resource ids (0: the default), as CookieBar takes them.
 */
public class AlertParams {
    public String title;
    public String text;
    public int iconRes;
    public int backgroundColor;
    public int titleColor;
    public int textColor;
    public long duration = 2000L;
}
