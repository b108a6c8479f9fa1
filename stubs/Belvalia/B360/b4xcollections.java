// Stand-in for the B4X library code module B4XCollections (outside code): the app only declares fields of this type.
package Belvalia.B360;

public class b4xcollections {
}
