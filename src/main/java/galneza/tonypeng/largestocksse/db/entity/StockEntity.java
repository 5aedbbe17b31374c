/*
 * Plain holder for one stock row: code, name and key are fixed at construction, while id stays
 * settable so a row read back from the table can receive its stored id.
 */
package galneza.tonypeng.largestocksse.db.entity;

/**
 * One stock of the exchange's suggestion list, stored in the StockEntity table. The code is
 * unique there; key is the short pinyin the list carries with the name.
 */
public class StockEntity {
    private int id;
    /**
     * No null check here; StockDaoImpl binds a null code, name or key through its null branch.
     */
    private final String code;
    private final String name;
    private final String key;

    /**
     * The id stays 0 until the row is read back, so an insert lets the database choose it.
     */
    public StockEntity(String code, String name, String key) {
        this.code = code;
        this.name = name;
        this.key = key;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }
}
