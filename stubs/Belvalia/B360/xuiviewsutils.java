// Stand-in for the B4X library code module XUIViewsUtils (outside code): the app only declares fields of this type.
package Belvalia.B360;

public class xuiviewsutils {
}
