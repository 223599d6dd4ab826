/*
 * Value holder for a code, a name and a size, all set in the constructor; only the name and the
 * size have getters.
 */
package solnotor.wordsearch.lookup;

public class WordRecord {

    public WordRecord(String code, String name, long size) {
        this.code = code;
        this.name = name;
        this.size = size;
    }
    private String code;
    private String name;
    private long size;

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }
}
