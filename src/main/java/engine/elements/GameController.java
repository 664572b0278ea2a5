package engine.elements;

import engine.common.JointFactory;
import engine.interfaces.ILevel;
import engine.interfaces.IPlayer;

import java.util.HashMap;
import java.util.Map;

import org.newdawn.slick.state.StateBasedGame;

/**
 * Trida, ktera zapouzdrava obsah jedne hry. Konkretne hraci, levely, kontajnery zprav atp.
 *
 */

public class GameController {

    private Map<Integer, ILevel> levels;
    private IPlayer player;
    private QuestContainer qc;
    private DialogContainer dialogContainer;
    private SystemMsgContainer systemMsgContainer;
    /**
     * 0 means no level yet; the first added level becomes active.
     */
    private int activeLevelID = 0;
    public static final int LEVEL_JUNKYARD_ID = 1;
    private StateBasedGame sbg;
    private FontContainer fontContainer;
    
    /**
     * Inicializace

     * @param sbg Aplikacni okno.
     */
    
    public void init (StateBasedGame sbg) {
        // init must run before addLevel or createPlayer, since the map and containers are created
        // here.
        levels = new HashMap<>();
        qc = new QuestContainer();
        // The numbers are the containers' timing intervals.
        dialogContainer = new DialogContainer(150);
        systemMsgContainer = new SystemMsgContainer(110);
        fontContainer = new FontContainer();
        this.sbg = sbg;
    }
    
    /**
     * Vraci referenci na hrace.
     */

    public IPlayer getPlayer() {
        return player;
    }

    /**
     * Metoda vytvori noveho hrace.
     * @param name Jmeno hrace.
     */

    public void createPlayer (String name) {
        player = new Player(name);
        player.init();
        // An active level must already exist when the player is created.
        this.getActiveLevel().addPlayer(player);
    }
    
    /**
     * Prida level
     * @param level Reference na level.
     * @param id ID levelu
     */

    public void addLevel (ILevel level, int id) {
        // A level with id 0 would leave this check passing, so a later addLevel would take over as
        // active.
        if ( activeLevelID == 0) activeLevelID = id;
        levels.put(id, level);
    }
    
    /**
     * Vraci referenci na zvoleny level.
     * @param id ID levelu.
     */

    public ILevel getLevel (int id) {
        return levels.get(id);
    }

    /**
     * Aktivuje level podle zadaneho ID.
     * @param id ID levelu.
     */

    public void activateLevel (int id) {
        this.activeLevelID = id;
        // This must come before init, which builds joints (the chain), so that JointFactory puts
        // them into the newly active level's world. An unknown id throws a NullPointerException
        // here after activeLevelID has already changed.
        JointFactory.notifyWorldChanged();
        levels.get(id).init();
    }

    /**
     * Vraci referenci na aktivovany level.
     */

    public ILevel getActiveLevel() {
        return levels.get(this.activeLevelID);
    }
    
    /**
     * Vraci referenci na QuestContainer
     */

    public QuestContainer getQuestContainer() {
        return qc;
    }

    /**
     * Vraci referenci na DialogContainer
     */

    public DialogContainer getDialogContainer () {
        return dialogContainer;
    }
    
    /**
     * Vraci referenci na aplikacni okno.
     */

    public StateBasedGame getStateBasedGame () {
        return sbg;
    }
    
    /**
     * Vraci referenci na kontajner systemovych zprav.
     */

    public SystemMsgContainer getSystemMsgContainer () {
        return systemMsgContainer;
    }
    
    /**
     * Vraci referenci na kontajnek fontu
     * @return Reference na FontContainer.
     */

    public FontContainer getFontContainer () {
        return fontContainer;
    }
    
}
