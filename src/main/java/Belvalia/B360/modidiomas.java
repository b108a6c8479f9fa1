package Belvalia.B360;

/** Code module for the app's languages; its texts are served by starter._localizatorhelper. */
public class modidiomas {
}
