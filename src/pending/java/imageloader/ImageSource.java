/*
 * Lists the three places an image can be loaded from: memory, disk or network.
 */
package imageloader;

public enum ImageSource {
    MEMORY(-16711936),
    DISK(-16776961),
    NETWORK(-65536);

    ImageSource(int i) {
    }
}
