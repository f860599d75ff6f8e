package imagepicker;

/** Stand-in for the image picker library's sources (see ImagePicker). */
public enum ImageSource {
    GALLERY
}
