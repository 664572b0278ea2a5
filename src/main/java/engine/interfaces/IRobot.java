package engine.interfaces;

import engine.common.Pair;
import engine.common.Vector2;

import java.util.Map;

import org.newdawn.slick.Graphics;
import org.newdawn.slick.Input;

/**
 * Interface robot, tyto metody budou robotu poskytovat vsemi potrebnymi znalostmi o provedeni nektere akce.
 */
public interface IRobot 
{
    /**
     * Robotovi se informuje o novem case, podle ktereho prepocita, vlastnosti prpokud si neco pamatuje...
     * @param delta Pocet milisekund ktere ubehly mezi stavem.
     */
    public void update(int delta);
    
    /**
     * Metoda pro vykresleni robota na obrazovce.
     * @param g Grafics, objekt pro vykreslovani
     */
    public void render(Graphics g);
    
    /**
     * Metoda pro prvni nastaveni robota.
     * @param x Pocatecni souradnice na ose X
     * @param y Pocatecni souradnice na ose Y
     */
    public void init(float x, float y);
    
    /**
     * This sets the robot up again at the given coordinates; init is used for the first setup.
     */
    public void reinit(float x, float y);
    
    /**
     * Reports whether the robot has been initialised.
     */
    public boolean isInit();
    
    /**
     * Policko vraci vektor leveho horniho rohu sve oblasti.
     * @return Vraci float souradnice vedle sebe: souradnice x a y leveho horni rohu.
     */
    public Vector2 getUpperLeft();
    
    /**
     * Policko vraci vektor praveho dolniho rohu sve oblasti.
     * @return Vraci float souradnice vedle sebe: souradnice x a y praveho dolniho rohu.
     */
    public Vector2 getLowerRight();
    
    /**
     * Zisjuje souradnici stredu sve oblasti
     * @return Vraci float souradnice vedle sebe: souradnice x a y stredu robota
     */
    public Vector2 getCenter();
    
    /**
     * Bere sirku robota
     * @return vraci sirku robota
     */
    public float getWidth();
    
    /**
     * Bere vysku robota
     * @return vraci vysku robota
     */
    public float getHeight();
    
    /**
     * Vraci mapu casti robota podle jmena
     * @return mapa casti robota
     */
    public Map<String, IRobotPart> getRobotParts();
    
    /**
     * Drzi objekt
     * @param object  Objekt ktery je drzan, ktery predt vzdy musi implementovat rozhrani {@link engine.interfaces.ILevelObject}.
     */
    public void holdObject(ILevelObject object);
    
    /**
     * Pusti drzeny objekt object.
     * @param object  Objekt ktery je drzan, ktery predt vzdy musi implementovat rozhrani {@link engine.interfaces.ILevelObject}.
     */
    public void releaseObject(ILevelObject object);
    
    /**
     * Test viz je objekt jiz zadrzen nebo ne
     * @param object Objekt je parametr ke kontrole zadrzeni hledaneho objektu.
     * @return Pokud je tento objekt jiz zadrzen pak vraci true, jinak vsechno ostatni false
     */
    public boolean isObjectAlreadyHold(ILevelObject object);
    
    /**
     * Meni vzdalenost drzeneho objektu vuci robotu.
     * @param object is hold object
     * @param dist zmena vzdalenosti
     */
    public void changeDistanceOfHoldObject(ILevelObject object, double dist);
    
    /**
     * Pusti vsechny objekty
     */
    public void releaseAllObjects();
    
    /**
     * Model se rozhoduje, zda je objekt v action zone ... tedy dosahu akce.
     * @param object
     * @return Pokud je object v akcni zone pak vraci true jinak false
     */
    public boolean isObjectInActionZone(ILevelObject object);
    
    /**
     * Hodi objekt zadanym smerem s danym zrychlenim.
     * @param object Mergomy drzeny objekt
     * @param direction Smer hozeni drzeneho objektu.
     * @param accelaration Zrychleni aplikovane na hodeny objekt.
     */
    public void throwObject(ILevelObject object, Vector2 direction, float accelaration);
    
    /**
     * Propojuje objekty zretezem.
     * @param objects pair objektou co maji byt propojany
     */
    public void attachObjects(Pair<ILevelObject> objects);
    
    /**
     * Odpojuje object propojeny zretezem.
     * @param object propojeny predmet
     */
    public void detachObject(ILevelObject object);
    
    /**
     * vraci uroven energie.
     * @return vraci uroven energie
     */
    public double getEnergyLevel();
    
    /**
     * Ziskani aktualni urovne vykonu.
     * @return uroven vykonu
     */
    public double getPowerLevel();
    
    /**
     * @return Vraci skutecny vykon.
     */
    public double getActualPower();
    
    /**
     * Radi silu ktera se aplikuje na kola, kdyz se robot pohybuje vpred ci vzad.
     * @param force Jiste cislo s desetinnou carkou, ktera muzou byt kladna nebo zaporna, kladna pro pohyb vpred, zaporna pro pohyb vzad.
     */
    public void setWheelTorque(double force);
    
    /**
     * Aplkuuje brzdy.
     */
    public void useBrakes();
    
    /**
     * Spravuje motor A ramene.
     * @param enable Pokud je true, motor je zapnuty, jinak vypnuty.
     */
    public void armMotorA(boolean enable);
    
    /**
     * Spravuje motor B ramene.
     * @param enable Pokud je true, motor je zapnuty, jinak vypnuty.
     */
    public void armMotorB(boolean enable);
    
    /**
     * Test viz je motor A zapnuty nebo vypnuty.
     * @return Vraci true nebo false podle toho zda je motor zapnuty nebo ne.
     */
    public boolean isArmMotorAEnable();
    
    /**
     * Test viz je motor B zapnuty nebo vypnuty.
     * @return Vraci true nebo false podle toho zda je motor zapnuty nebo ne.
     */
    public boolean isArmMotorBEnable();
    
    /**
     * Nastavuje rychlost rotace motoru A.
     * @param speed Rychlost rotace.
     */
    public void setArmMotorASpeed(float speed);
    
    /**
     * Nastavuje rychlost rotace motoru B.
     * @param speed Rychlost rotace.
     */
    public void setArmMotorBSpeed(float speed);
    
    /**
     * Vraci vektor kotevniho bodu ramene.
     */
    public Vector2 getArmAnchor();
    
    /**
     * Skace hore.
     */
    public void jump();
    
    /**
     * Dobiji baterie.
     * @param level mnozstvi nabiti
     */
    public void chargeBatteries(int level);
    
    /**
     * Dobiji AG modul.
     * @param level mnozstvi nabiti
     */
    public void chargeJetpackModul(int level);
    
    /**
     * Nastavuje robota na zachytavani vstupu z klavesnice...
     * @param input vstup z klavesnice ci ma
     */
    public void setInput(Input input);
    
    /**
     * Zanastavuje figuru na robotovi
     * @param id id figury
     */
    public void setFigure(int id);
    
    /**
     * Bere  id figury na robotovi
     * @return id figury
     */
    public int getFigure();
    
    /**
     * Navysi maximalni pocet drzenych predmetu
     * @param amount o kolik zvysit
     */
    public void increaseMaxHoldObjects(int amount);
    
    /**
     * Navysi maximalni pocet spojenych predmetu
     * @param amount o kolik zvysit
     */
    public void increaseMaxAttachObjects(int amount);
    
    /**
     * Navysi vykon modulu
     * @param amount o kolik zvysit
     */
    public void increaseMaxPower(int amount);
    
    /**
     * Navysi maximalni vzdalenost pro drzeni,
     * odpalovani, atd
     */
    public void increaseDistanceForAction(int amount);
    
    /**
     * Navysi maximalni uroven energie
     */
    public void increaseMaxEnergy(int amount);
    
    /**
     * Bere maximalni pocet drzenych objektu
     * @return pocet maximalne drzenych objektu
     */
    public int getMaxHoldObjects();
    
    /**
     * Bere maximalni pocet spojenych objektu
     * @return pocet maximalne spojenych objektu
     */
    public int getMaxAttachObjects();
    
    /**
     * Bere maximalny vykon modulu
     * @return maximalny vykon modulu
     */
    public int getMaxPower();

    /**
     * Je to dosah pro navazani kontaktu s objeckem, dosah pro stisknuti panelu pro otevreni atd.
     * @return maximalni dosah
     */
    public int getMaxDistanceForAction();
    
    /**
     * Bere maximalni uroven energie
     * @return maximalni uroven energie
     */
    public int getMaxEnergy();

    /**
     * Bere poucet drzenych objektu
     * @return pocet drzenych objektu
     */
    public int getHoldObjectsCount();
    
    /**
     * Bere pocet spojenych/pripojenych objektu
     * @return  pocet spojenych objektu
     */
    public int getAttachObjectsCount();
    
    /**
     * Pripravuje jetpack modul na zapnuti
     * @param arg je true pak je modul pripraven
     */
    public void setJetpackReady(boolean arg);
    
    /**
     * Je true pokud modul je pripraven k zapnuti
     * @return true pokud modul je pripraven k zapnuti
     */
    public boolean isJetpackReady();
    
    /**
     * Zapinani Ag modulu
     */
    public void setJetpackOn();
    
    /**
     * Vypinani Ag modulu
     */
    public void setJetpackOff();
    
    /**
     * Je to pravdivy pokud modul je zapneny
     */
    public boolean isJetpackOn();
    
    /**
     * Zjisti kolik energie zbyva pro AG modul
     * @return Vraci stav AG energie modulu
     */
    public double getJetpackEnergyLevel();
    
    /**
     * Zamrzuje robota
     */
    public void freeze();
    
    /**
     * Odmrzuje robota
     */
    public void unfreeze();
    
    /**
     * Je to pravda pokud je robot zmrzleny, jinak false
     */
    public boolean isFreeze();
}
