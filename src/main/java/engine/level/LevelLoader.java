/*
 * Reads a level's text definition from data/inits/levels/ one line at a time. Each line is parsed
 * into a private LevelObject record, and the matching engine object is added to the active level
 * obtained from GameplayState's game controller. SI lines become invisible static bodies built
 * from the line's own shape, material and angle. SO and SV lines carry an enum index that the
 * simple-object or visible-static factory turns into an object. A level must already be active
 * when init runs, because every object is added through it.
 */
package engine.level;

import engine.common.TextFileReader;
import engine.elements.Material;
import engine.enums.ESimpleObject;
import engine.enums.EVisibleStaticObject;
import engine.objects.InvisibleStaticObject;

import game.objects.factories.SimpleObjectFactory;
import game.objects.factories.VisibleStaticObjectFactory;
import game.states.GameplayState;

import java.util.Iterator;

import org.newdawn.fizzy.Circle;
import org.newdawn.fizzy.Polygon;
import org.newdawn.fizzy.Rectangle;
import org.newdawn.fizzy.Shape;
import org.newdawn.slick.SlickException;

public class LevelLoader {

    public LevelLoader() {

    }

    public void init(String levelName) {
        TextFileReader reader = new TextFileReader("data/inits/levels/" + levelName);

        Iterator<String> it = reader.getIterator();

        while (it.hasNext()) {
            // A line whose type is not SI, SO or SV is still parsed but adds nothing.
            LevelObject o = new LevelObject(it.next());

            if (o.getType().equals("SI")) { // Static Invisible
                GameplayState.getGameController().getActiveLevel().addObject(new InvisibleStaticObject(o.getX(), o.getY(), o.getShape(), o.getMaterial(), o.getAngle()));
            } else if (o.getType().equals("SO")) { // Simple Object
                // If a factory throws SlickException, only that line's object is skipped and
                // loading goes on with the next line.
                try {
                    // An index outside the enum comes back as NO_OBJECT, so nothing is added for
                    // it.
                    if (!o.getSimpleObjectEnum().equals(ESimpleObject.NO_OBJECT)) {
                        GameplayState.getGameController().getActiveLevel().addObject(SimpleObjectFactory.getSimpleObject(o.getX(), o.getY(), o.getSimpleObjectEnum()));
                    }
                } catch (SlickException ex) {
                }

            } else if (o.getType().equals("SV")) { // Static Visible
                try {
                    if (!o.getStaticVisibleObjectEnum().equals(EVisibleStaticObject.NO_OBJECT)) {
                        GameplayState.getGameController().getActiveLevel().addObject(VisibleStaticObjectFactory.getVisibleStaticObject(o.getX(), o.getY(), o.getStaticVisibleObjectEnum()));
                    }
                } catch (SlickException ex) {
                }
            }
        }
    }

    /**
     * Holds the fields of one definition line. Only SI lines fill size, angle, shape, name and
     * material. Other lines fill only type, position and objectID.
     */
    private class LevelObject {

        private int x;
        private int y;
        private int width;
        private int height;
        private float angle;
        private String shape;
        private String name;
        private String material;
        private String type;
        private int objectID;

        /**
         * Segments are split on single spaces. A line with fewer than two segments, or with too
         * few comma fields, throws ArrayIndexOutOfBoundsException. A non-numeric number field
         * throws NumberFormatException, which stops init.
         */
        public LevelObject(String parameters) {
            String[] segments = parameters.split(" ");

            // The SI format is "SI x,y,width,height,angle,shape,name,material", for example "SI
            // 10,20,100,5,0.0,r,0,stone".
            if (segments[0].equals("SI")) {
                String[] param1 = segments[0].split(",");
                String[] param = segments[1].split(",");

                type = param1[0];
                x = Integer.valueOf(param[0]);
                y = Integer.valueOf(param[1]);
                width = Integer.valueOf(param[2]);
                height = Integer.valueOf(param[3]);
                angle = Float.valueOf(param[4]);
                shape = param[5];
                name = param[6];
                material = param[7];

            } else {
                // The format for other types is "TYPE,id x,y". For example, "SO,3 40,80" selects
                // the fourth ESimpleObject constant at (40, 80).
                String[] param1 = segments[0].split(",");
                String[] param2 = segments[1].split(",");

                x = Integer.valueOf(param2[0]);
                y = Integer.valueOf(param2[1]);
                objectID = Integer.valueOf(param1[1]);
                type = param1[0];
            }
        }

        /**
         * A negative or too-large objectID triggers the caught index exception, so an out-of-range
         * id maps to NO_OBJECT instead of failing.
         */
        public ESimpleObject getSimpleObjectEnum() {
            try {
                return ESimpleObject.values()[objectID];
            } catch (ArrayIndexOutOfBoundsException e) {
                return ESimpleObject.NO_OBJECT;
            }
        }

        public EVisibleStaticObject getStaticVisibleObjectEnum() {
            try {
                return EVisibleStaticObject.values()[objectID];
            } catch (ArrayIndexOutOfBoundsException e) {
                return EVisibleStaticObject.NO_OBJECT;
            }
        }

        public String getType() {
            return type;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public float getAngle() {
            return angle;
        }

        /**
         * "r" gives a width×height rectangle, "c" gives a circle that takes width as its only
         * argument, and "p" gives a Polygon built with no arguments. Any other code gives null.
         */
        public Shape getShape() {
            if (shape.equals("r")) {
                return new Rectangle(width, height);
            } else if (shape.equals("c")) {
                return new Circle(width);
            } else if (shape.equals("p")) {
                return new Polygon();
            } else {
                return null;
            }

        }

        public String getName() {
            // The placeholder "0" in the name field means no name and becomes null.
            if (name.equals("0")) {
                return null;
            }
            return name;
        }

        /**
         * Material names are matched case-sensitively. Note that "metal" maps to Material.IRON.
         */
        public Material getMaterial() {
            if (material.equals("default")) {
                return Material.DEFAULT;
            } else if (material.equals("stone")) {
                return Material.STONE;
            } else if (material.equals("metal")) {
                return Material.IRON;
            } else if (material.equals("wood")) {
                return Material.WOOD;
            } else if (material.equals("glass")) {
                return Material.GLASS;
            } else if (material.equals("rubber")) {
                return Material.RUBBER;
            } else if (material.equals("ice")) {
                return Material.ICE;
            } else if (material.equals("pumice")) {
                return Material.PUMICE;
            } else if (material.equals("polystyrene")) {
                return Material.POLYSTYRENE;
            } else if (material.equals("fabric")) {
                return Material.FABRIC;
            } else if (material.equals("sponge")) {
                return Material.SPONGE;
            } else if (material.equals("air")) {
                return Material.AIR;
            } else if (material.equals("helium")) {
                return Material.HELIUM;
            } else if (material.equals("player")) {
                return Material.PLAYER;
            } else if (material.equals("platinum")) {
                return Material.PLATINUM;
            } else if (material.equals("aluminium")) {
                return Material.ALUMINIUM;
            } else {
                // An unrecognised material name yields null, which is then passed on to
                // InvisibleStaticObject.
                return null;
            }
        }
    }
}
