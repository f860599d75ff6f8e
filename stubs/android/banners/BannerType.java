package banners;

/**
 * Stand-in for the styled-toast library's banner kinds (the library is not served here); with
 * alerts.AlertBanner.
 */
public enum BannerType {
    SUCCESS, ERROR, WARNING
}
