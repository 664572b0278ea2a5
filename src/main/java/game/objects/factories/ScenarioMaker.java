/*
 * Fills the active level with its starting content. For JUNKYARD it adds three polygon ramps, an
 * NPC, batteries and modules from ItemObjectFactory, and a meteorite. It also adds a quest tied to
 * the NPC, a chain fixed to the level's first invisible static object, and opening dialog lines.
 * Everything goes through GameplayState's static game controller, so init must run once that
 * controller and its active level exist. A SlickException from image loading stops the remaining
 * steps and only prints a message, leaving the level partly filled.
 */
package game.objects.factories;

import engine.elements.Material;
import engine.elements.Quest;
import engine.enums.EItemObject;
import engine.enums.ELevel;
import engine.enums.EObjectType;
import engine.interfaces.ILevelObject;
import engine.loaders.ImageLoader;
import engine.objects.InvisibleStaticObject;
import engine.objects.SimpleObject;

import game.objects.ChainObject;
import game.objects.Meteorite;
import game.objects.NPC;
import game.states.GameplayState;

import org.jbox2d.common.Vec2;
import org.newdawn.fizzy.Circle;
import org.newdawn.fizzy.Polygon;
import org.newdawn.fizzy.Rectangle;
import org.newdawn.slick.Animation;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

/**
 * Generátor scenáře.
 */
public class ScenarioMaker{
    
    /**
     * No state is held; all the work happens in init, which can be called on any instance.
     */
    public ScenarioMaker(){
        
    }
    
    /**
     * Inicializace základních objektů pro daný level.
     * @param level Level daného úkolu.
     */
    public void init(ELevel level){
        
        // level must be non-null, or the switch throws NullPointerException.
        switch(level){
            
            case JUNKYARD: {
                
                try {
                    
                    // rampa
                    Polygon p = new Polygon();
                    // These three vertices form a right triangle with a 350-wide and a 120-tall
                    // leg meeting at (350, 120). The ramp is placed with its object at (680, 570).
                    Vec2 points[] = new Vec2[3];
                    points[0] = new Vec2(350f, 120f);
                    points[1] = new Vec2(0f, 120f);
                    points[2] = new Vec2(350f, 0f);
                    p.setPoints(points);      
                    ILevelObject ramp = new SimpleObject(680f, 570f, p, Material.IRON, EObjectType.MAIN, ImageLoader.getImage("ramp_350x120"));
                    GameplayState.getGameController().getActiveLevel().addObject(ramp);

                    // 2. rampa
                    Polygon p2 = new Polygon();
                    // The quadrilateral is 60 wide along y = 0 and 120 wide along y = 150, so the
                    // edge from (60, 0) to (120, 150) is the slope.
                    Vec2 points2[] = new Vec2[4];
                    points2[0] = new Vec2(0f, 0f);
                    points2[1] = new Vec2(60f, 0f);
                    points2[2] = new Vec2(120f, 150f);
                    points2[3] = new Vec2(0f, 150f);
                    p2.setPoints(points2);
                    ILevelObject ramp2 = new SimpleObject(2620f, 430f, p2, Material.WOOD, EObjectType.MAIN, ImageLoader.getImage("ramp_p2_150x120"));
                    GameplayState.getGameController().getActiveLevel().addObject(ramp2);
                    // The second ramp is tilted by 1.1 through its body after it has been added to
                    // the level.
                    ramp2.getBody().setRotation(1.1f);

                    // 1. rampa
                    Polygon p3 = new Polygon();
                    Vec2 points3[] = new Vec2[3];
                    // This triangle has its right angle at (150, 60), giving a 150-long, 60-high
                    // slope that starts at x = 0.
                    points3[0] = new Vec2(150f, 0f);
                    points3[1] = new Vec2(150f, 60f);
                    points3[2] = new Vec2(0f, 60f);
                    p3.setPoints(points3);
                    ILevelObject ramp3 = new SimpleObject(0f, 500f, p3, Material.WOOD, EObjectType.MAIN, ImageLoader.getImage("ramp_p1_150x120"));
                    GameplayState.getGameController().getActiveLevel().addObject(ramp3);
                    
                    Image frames[] = new Image[2];
                    frames[0] = ImageLoader.getImage("crazy_monon_1");
                    frames[1] = ImageLoader.getImage("crazy_monon_2");
                    
                    // At 500 ms per frame, the NPC's two frames complete one cycle per second.
                    Animation npc_a = new Animation(frames, 500);
                    // The NPC stands at (3733, 750), the same coordinates as one of the
                    // anti-gravity batteries spawned below.
                    NPC npc = new NPC(3733f, 750f, new Rectangle(73f, 150f), npc_a, "Pološílený Monon");
                    GameplayState.getGameController().getActiveLevel().addObject(npc);
                    
                    // ---------------------
                    // Baterie --- Spawn
                    GameplayState.getGameController().getActiveLevel().addObject(ItemObjectFactory.get(600f, 500f, EItemObject.SMALL_BATTERY));
                    // Each factory call could return null for an unlisted type, but every type
                    // requested here has a case, so each call yields an object.
                    GameplayState.getGameController().getActiveLevel().addObject(ItemObjectFactory.get(1800f, 500f, EItemObject.SMALL_BATTERY));
                    GameplayState.getGameController().getActiveLevel().addObject(ItemObjectFactory.get(2700f, 400f, EItemObject.SMALL_BATTERY));
                    GameplayState.getGameController().getActiveLevel().addObject(ItemObjectFactory.get(3400f, 750f, EItemObject.MEDIUM_BATTERY));
                    
                    // ----------------------
                    // Itemy --- Spawn
                    GameplayState.getGameController().getActiveLevel().addObject(ItemObjectFactory.get(600f, 410f, EItemObject.HOLD_MODUL));
                    GameplayState.getGameController().getActiveLevel().addObject(ItemObjectFactory.get(114f, 600f, EItemObject.ATTACH_MODUL));
                    GameplayState.getGameController().getActiveLevel().addObject(ItemObjectFactory.get(1200f, 600f, EItemObject.ATTACH_MODUL));
                    GameplayState.getGameController().getActiveLevel().addObject(ItemObjectFactory.get(500f, 300f, EItemObject.ATTACH_MODUL));
                    // Eight power modules are placed here. Each one used adds 11000 to maximum
                    // power, so all eight together add 88000.
                    GameplayState.getGameController().getActiveLevel().addObject(ItemObjectFactory.get(400f, 400f, EItemObject.POWER_MODUL));
                    GameplayState.getGameController().getActiveLevel().addObject(ItemObjectFactory.get(600f, 300f, EItemObject.POWER_MODUL));
                    GameplayState.getGameController().getActiveLevel().addObject(ItemObjectFactory.get(800f, 200f, EItemObject.POWER_MODUL));
                    GameplayState.getGameController().getActiveLevel().addObject(ItemObjectFactory.get(120f, 500f, EItemObject.POWER_MODUL));
                    GameplayState.getGameController().getActiveLevel().addObject(ItemObjectFactory.get(1100f, 500f, EItemObject.POWER_MODUL));
                    GameplayState.getGameController().getActiveLevel().addObject(ItemObjectFactory.get(2500f, 500f, EItemObject.POWER_MODUL));
                    GameplayState.getGameController().getActiveLevel().addObject(ItemObjectFactory.get(2000f, 500f, EItemObject.POWER_MODUL));
                    GameplayState.getGameController().getActiveLevel().addObject(ItemObjectFactory.get(2200f, 500f, EItemObject.POWER_MODUL));
                    GameplayState.getGameController().getActiveLevel().addObject(ItemObjectFactory.get(2300f, 500f, EItemObject.ANTIGRAVITY_MODUL));
                    GameplayState.getGameController().getActiveLevel().addObject(ItemObjectFactory.get(3733f, 750f, EItemObject.ANTI_GRAVITY_BATTERY));
                    GameplayState.getGameController().getActiveLevel().addObject(ItemObjectFactory.get(1100f, 275F, EItemObject.ANTI_GRAVITY_BATTERY));
                    
                    
                    // METEORIT
                    Image m_frames[] = new Image[4];
                    m_frames[0] = ImageLoader.getImage("meteorit_pink_1");
                    m_frames[1] = ImageLoader.getImage("meteorit_pink_2");
                    m_frames[2] = ImageLoader.getImage("meteorit_pink_3");
                    m_frames[3] = ImageLoader.getImage("meteorit_pink_2");

                    Animation m_a = new Animation(m_frames, 125);
                    // PLATINUM is the material; the meteorite's 15-radius circle sits at (1300,
                    // 275), near the battery at (1100, 275).
                    Meteorite m = new Meteorite(1300f, 275f, new Circle(15f), Material.PLATINUM, m_a);
                    GameplayState.getGameController().getActiveLevel().addObject(m);
                    
                    // Quest
                    Quest quest = new Quest("První setkání", 1, m.hashCode());
                    // The quest is attached to the NPC created earlier, so npc must already exist
                    // at this point.
                    GameplayState.getGameController().getQuestContainer().createQuest(quest, npc);
                    
                    
                    // ŘETĚZ a finální objekt
                    ILevelObject si = null;
                    // The loop scans getObjects() from index 0 for the first InvisibleStaticObject
                    // and skips null entries. It has no upper bound, so the level must already
                    // contain such an object.
                    int i = 0;
                    while ((si == null) || (!(si instanceof InvisibleStaticObject))) {
                        
                        si = GameplayState.getGameController().getActiveLevel().getObjects().get(i);
                        i++;
                        
                    }
                    
                    // The chain starts at (916, 365) with 25 passed to ChainObject, then fixTo
                    // anchors it to the object found above.
                    ChainObject chain_1 = new ChainObject(916f, 365f, 25);
                    chain_1.fixTo(si);
                    
                    // --------------------------
                    // Dialog levelu
                    GameplayState.getGameController().getDialogContainer().addMessage("?: @#! ");
                    GameplayState.getGameController().getDialogContainer().addMessage("?: Kde .. kde to jsem ?");
                    GameplayState.getGameController().getDialogContainer().addMessage("?: Kde jsou .. vsechny moje moduly ?");
                    GameplayState.getGameController().getDialogContainer().addMessage("?: A ... kdo jsem? Pametovy modul je nejaky porouchany ...");
                    GameplayState.getGameController().getDialogContainer().addMessage("?: Posbiram soucastky kolem a zkusim se odtud nekam dostat.");
                    
                    
                } catch(SlickException ex){
                    
                    // Only a console message is printed; objects added before the failure stay in
                    // the level.
                    System.out.println("Nepodařilo se inicializovat základní objekty levelu.");
                       
                }
                break;
            }
            
            // Levels other than JUNKYARD get no content from this method.
            default: break;
            
        }
        
    }
    
}
