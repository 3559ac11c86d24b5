/*
 * Holds one cat breed record as a plain data object with twenty-two text properties. PrikaziCat
 * builds instances from Firebase Realtime Database snapshots with
 * DataSnapshot.getValue(Cat.class), which creates the object through the no-argument constructor
 * and fills it through the public setters whose names match the stored keys. PrikaziCat then reads
 * the values back through the getters to fill its text and image views. Implementing Serializable
 * lets an instance be written with Java serialization or placed in a Bundle.
 */
package rs.nit.catbreedsprofile;

import java.io.Serializable;

public class Cat implements Serializable {


    /**
     * Kept fixed so that serialized instances stay readable when compatible changes, such as added
     * fields, are made; changing it makes earlier serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Every property is a String, so values such as weights, price and lifespan are kept and shown
     * as stored text, with no parsing or unit handling; PrikaziCat filters records on the id key.
     */
    String id;
    String cat;
    String cfriendly;
    String coat;
    String colors;
    String grooming;
    String healthissues;
    String history;
    String ime;
    String oime;
    String lapcat;
    String lifespan;
    String opis;
    String origin;
    String price;
    String shedding;
    String size;
    /**
     * PrikaziCat compares this value with the exact literal "nema slike" to choose a bundled
     * placeholder drawable; any other value is passed to Glide as the image source.
     */
    String slika;
    String temperament;
    String vocalization;
    String weightf;
    String weightm;

    /**
     * Assigns all twenty-two properties in declaration order; since every argument is a String,
     * swapped arguments compile without error, for example passing origin where opis is expected.
     */
    public Cat(String id, String cat, String cfriendly, String coat, String colors, String grooming, String healthissues, String history, String ime, String oime, String lapcat, String lifespan, String opis, String origin, String price, String shedding, String size, String slika, String temperament, String vocalization, String weightf, String weightm) {
        this.id = id;
        this.cat = cat;
        this.cfriendly = cfriendly;
        this.coat = coat;
        this.colors = colors;
        this.grooming = grooming;
        this.healthissues = healthissues;
        this.history = history;
        this.ime = ime;
        this.oime = oime;
        this.lapcat = lapcat;
        this.lifespan = lifespan;
        this.opis = opis;
        this.origin = origin;
        this.price = price;
        this.shedding = shedding;
        this.size = size;
        this.slika = slika;
        this.temperament = temperament;
        this.vocalization = vocalization;
        this.weightf = weightf;
        this.weightm = weightm;
    }
    /**
     * Needed by DataSnapshot.getValue(Cat.class), which instantiates through a no-argument
     * constructor; every property stays null until the mapper calls its setter, so a key missing
     * from a stored record stays null.
     */
    public Cat(){

    }

    /**
     * The getter and setter names define the property names the Firebase mapper reads and writes,
     * so renaming a pair such as getId and setId changes the database key it looks for.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCat() {
        return cat;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public String getCfriendly() {
        return cfriendly;
    }

    public void setCfriendly(String cfriendly) {
        this.cfriendly = cfriendly;
    }

    public String getCoat() {
        return coat;
    }

    public void setCoat(String coat) {
        this.coat = coat;
    }

    public String getColors() {
        return colors;
    }

    public void setColors(String colors) {
        this.colors = colors;
    }

    public String getGrooming() {
        return grooming;
    }

    public void setGrooming(String grooming) {
        this.grooming = grooming;
    }

    public String getHealthissues() {
        return healthissues;
    }

    public void setHealthissues(String healthissues) {
        this.healthissues = healthissues;
    }

    public String getHistory() {
        return history;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    public String getIme() {
        return ime;
    }

    public void setIme(String ime) {
        this.ime = ime;
    }

    public String getOime() {
        return oime;
    }

    public void setOime(String oime) {
        this.oime = oime;
    }

    public String getLapcat() {
        return lapcat;
    }

    public void setLapcat(String lapcat) {
        this.lapcat = lapcat;
    }

    public String getLifespan() {
        return lifespan;
    }

    public void setLifespan(String lifespan) {
        this.lifespan = lifespan;
    }

    public String getOpis() {
        return opis;
    }

    public void setOpis(String opis) {
        this.opis = opis;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getShedding() {
        return shedding;
    }

    public void setShedding(String shedding) {
        this.shedding = shedding;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSlika() {
        return slika;
    }

    public void setSlika(String slika) {
        this.slika = slika;
    }

    public String getTemperament() {
        return temperament;
    }

    public void setTemperament(String temperament) {
        this.temperament = temperament;
    }

    public String getVocalization() {
        return vocalization;
    }

    public void setVocalization(String vocalization) {
        this.vocalization = vocalization;
    }

    public String getWeightf() {
        return weightf;
    }

    public void setWeightf(String weightf) {
        this.weightf = weightf;
    }

    public String getWeightm() {
        return weightm;
    }

    public void setWeightm(String weightm) {
        this.weightm = weightm;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
