/*
 * Holds one watch-list row: the stock code and name, the latest quote as strings, five order-book
 * levels on each side, and a list position. Only code is fixed at construction and has no setter,
 * so pointing a row at another stock needs a new object. The tests show the DAO treating id as the
 * row identity: inserting an object whose id already exists replaces that row, and a delete
 * matches on id alone. Quote fields stay null until a refresh fills them, and a snapshot the
 * refresh rejects leaves them null.
 */
package galneza.tonypeng.largestocksse.db.entity;

/**
 * One watched stock with its latest snapshot, stored in the WatchingEntity table. Every quote
 * field is kept as the text the exchange sent; pos is the stock's place in the watch list.
 */
public class WatchingEntity {
    /**
     * Primary key. An object read from the DAO carries its row's id, so changing its fields and
     * inserting it again overwrites that row. A delete uses only this value, so an object with
     * code "999999" but a copied id removes the other stock's row.
     */
    private int id;
    /**
     * Lookups such as getByCode match this value, for example "600000".
     */
    private final String code;
    private String name;
    /**
     * Date and time are kept as the snapshot sends them; in the tests, a snapshot that lacks
     * "time" changes no field at all.
     */
    private String date;
    private String time;
    private String lastPrice;
    /**
     * The tests expect change to be last minus prevClose, and changePercentage to be that
     * difference over prevClose times 100, to two places. prevClose 7.86 and last 7.83 give
     * "-0.03" and "-0.38"; last 7.95 gives "0.09" and "1.15" (0.09 / 7.86 ≈ 1.145%).
     */
    private String change;
    private String changePercentage;
    private String volume;
    private String turnover;
    private String open;
    private String prevClose;
    private String dayHigh;
    private String dayLow;
    /**
     * Bid level i: the tests fill buyPriceI and buyQuantityI from entries 2i−2 and 2i−1 of the bid
     * list. Level 1 takes entries 0 and 1, and level 5 takes entries 8 and 9.
     */
    private String buyPrice1;
    private String buyPrice2;
    private String buyPrice3;
    private String buyPrice4;
    private String buyPrice5;
    /**
     * Ask level i is filled the same way from the ask list, so sellPrice1 comes from entry 0 and
     * sellPrice5 from entry 8.
     */
    private String sellPrice1;
    private String sellPrice2;
    private String sellPrice3;
    private String sellPrice4;
    private String sellPrice5;
    /**
     * Each quantity pairs with the price of the same number; the two come from adjacent entries
     * and must stay in step.
     */
    private String buyQuantity1;
    private String buyQuantity2;
    private String buyQuantity3;
    private String buyQuantity4;
    private String buyQuantity5;
    private String sellQuantity1;
    private String sellQuantity2;
    private String sellQuantity3;
    private String sellQuantity4;
    private String sellQuantity5;
    /**
     * Ascending sort key of the ordered watch list: rows inserted at pos 1 and 2 come after the
     * seeded "600000". The column is INTEGER in the schema Room checks, and a stored table where
     * pos is TEXT makes the open fail validation.
     */
    private int pos;

    /**
     * The id stays 0 until the row is read back, so an insert lets the database choose it.
     */
    public WatchingEntity(String code, String name, int pos) {
        this.code = code;
        this.name = name;
        this.pos = pos;
    }

    public int getId() {
        return id;
    }

    /**
     * Needed before a delete or a replacing insert on an object not read from the DAO, since both
     * match by id.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(String lastPrice) {
        this.lastPrice = lastPrice;
    }

    public String getChange() {
        return change;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public String getChangePercentage() {
        return changePercentage;
    }

    public void setChangePercentage(String changePercentage) {
        this.changePercentage = changePercentage;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getTurnover() {
        return turnover;
    }

    public void setTurnover(String turnover) {
        this.turnover = turnover;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public String getPrevClose() {
        return prevClose;
    }

    public void setPrevClose(String prevClose) {
        this.prevClose = prevClose;
    }

    public String getDayHigh() {
        return dayHigh;
    }

    public void setDayHigh(String dayHigh) {
        this.dayHigh = dayHigh;
    }

    public String getDayLow() {
        return dayLow;
    }

    public void setDayLow(String dayLow) {
        this.dayLow = dayLow;
    }

    public String getBuyPrice1() {
        return buyPrice1;
    }

    public void setBuyPrice1(String buyPrice1) {
        this.buyPrice1 = buyPrice1;
    }

    public String getBuyPrice2() {
        return buyPrice2;
    }

    public void setBuyPrice2(String buyPrice2) {
        this.buyPrice2 = buyPrice2;
    }

    public String getBuyPrice3() {
        return buyPrice3;
    }

    public void setBuyPrice3(String buyPrice3) {
        this.buyPrice3 = buyPrice3;
    }

    public String getBuyPrice4() {
        return buyPrice4;
    }

    public void setBuyPrice4(String buyPrice4) {
        this.buyPrice4 = buyPrice4;
    }

    public String getBuyPrice5() {
        return buyPrice5;
    }

    public void setBuyPrice5(String buyPrice5) {
        this.buyPrice5 = buyPrice5;
    }

    public String getSellPrice1() {
        return sellPrice1;
    }

    public void setSellPrice1(String sellPrice1) {
        this.sellPrice1 = sellPrice1;
    }

    public String getSellPrice2() {
        return sellPrice2;
    }

    public void setSellPrice2(String sellPrice2) {
        this.sellPrice2 = sellPrice2;
    }

    public String getSellPrice3() {
        return sellPrice3;
    }

    public void setSellPrice3(String sellPrice3) {
        this.sellPrice3 = sellPrice3;
    }

    public String getSellPrice4() {
        return sellPrice4;
    }

    public void setSellPrice4(String sellPrice4) {
        this.sellPrice4 = sellPrice4;
    }

    public String getSellPrice5() {
        return sellPrice5;
    }

    public void setSellPrice5(String sellPrice5) {
        this.sellPrice5 = sellPrice5;
    }

    public String getBuyQuantity1() {
        return buyQuantity1;
    }

    public void setBuyQuantity1(String buyQuantity1) {
        this.buyQuantity1 = buyQuantity1;
    }

    public String getBuyQuantity2() {
        return buyQuantity2;
    }

    public void setBuyQuantity2(String buyQuantity2) {
        this.buyQuantity2 = buyQuantity2;
    }

    public String getBuyQuantity3() {
        return buyQuantity3;
    }

    public void setBuyQuantity3(String buyQuantity3) {
        this.buyQuantity3 = buyQuantity3;
    }

    public String getBuyQuantity4() {
        return buyQuantity4;
    }

    public void setBuyQuantity4(String buyQuantity4) {
        this.buyQuantity4 = buyQuantity4;
    }

    public String getBuyQuantity5() {
        return buyQuantity5;
    }

    public void setBuyQuantity5(String buyQuantity5) {
        this.buyQuantity5 = buyQuantity5;
    }

    public String getSellQuantity1() {
        return sellQuantity1;
    }

    public void setSellQuantity1(String sellQuantity1) {
        this.sellQuantity1 = sellQuantity1;
    }

    public String getSellQuantity2() {
        return sellQuantity2;
    }

    public void setSellQuantity2(String sellQuantity2) {
        this.sellQuantity2 = sellQuantity2;
    }

    public String getSellQuantity3() {
        return sellQuantity3;
    }

    public void setSellQuantity3(String sellQuantity3) {
        this.sellQuantity3 = sellQuantity3;
    }

    public String getSellQuantity4() {
        return sellQuantity4;
    }

    public void setSellQuantity4(String sellQuantity4) {
        this.sellQuantity4 = sellQuantity4;
    }

    public String getSellQuantity5() {
        return sellQuantity5;
    }

    public void setSellQuantity5(String sellQuantity5) {
        this.sellQuantity5 = sellQuantity5;
    }

    public int getPos() {
        return pos;
    }

    /**
     * Changing pos and inserting the object again moves the row in the ordered list, because the
     * insert replaces by id and the list sorts by this value.
     */
    public void setPos(int pos) {
        this.pos = pos;
    }
}
