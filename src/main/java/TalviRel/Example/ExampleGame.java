/*
 * Builds a two-option menu scenario and a playable level, then sends Slick's update and render
 * calls to whichever of the two `current` names. The level holds a Lives property, a player, an
 * NPC that speaks and a fire object that takes from Lives on collision, plus music. keyPressed is
 * the only method that switches `current`: it starts the level's music on entry and stops it on
 * the way back. init must run first, because every other method reads the scenarios it builds.
 */
package TalviRel.Example;

import TalviRel.AlloyActionDamage;
import TalviRel.AlloyActionSpeak;
import TalviRel.AlloyGameScenario;
import TalviRel.AlloyMenu;
import TalviRel.AlloyNPCObject;
import TalviRel.AlloyObject;
import TalviRel.AlloyPlayer;
import TalviRel.AlloyProperty;
import TalviRel.Enums.AlloyEvent;
import TalviRel.Exceptions.MapLimitsNotDefinedException;
import TalviRel.Exceptions.MusicNotSetException;

import java.util.HashMap;

import org.newdawn.slick.AppGameContainer;
import org.newdawn.slick.BasicGame;
import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.Input;
import org.newdawn.slick.Music;
import org.newdawn.slick.SlickException;

/**
 * Example game: a menu, then a level with a player, an NPC that speaks and an object that damages.
 * Runs from the project root, where its art lies under example/.
 */
public class ExampleGame extends BasicGame {
    private GameContainer container;
    /**
     * current is set only to menu or level. update and render act on it alone, so the other
     * scenario is neither updated nor drawn.
     */
    private AlloyGameScenario menu, level, current;

    public ExampleGame() {
        super("TalviRel example");
    }

    @Override
    public void init(GameContainer container) throws SlickException {
        this.container = container;
        menu = new AlloyGameScenario();
        menu.setBackground(new Image("example/background.png"));
        HashMap<Integer, String> options = new HashMap<>();
        options.put(1, "Play");
        options.put(2, "Exit");
        menu.addObject(new AlloyMenu(options, 1, container.getDefaultFont(), Color.white, 800, 600, 0, 0));

        level = new AlloyGameScenario();
        // Width and height are the map limits. With a width of 0, a scenario whose player blocks
        // the limits throws MapLimitsNotDefinedException on update.
        level.setWidth(800);
        level.setHeigth(600);
        level.setBackground(new Image("example/background.png"));
        AlloyProperty lives = new AlloyProperty("Lives", "3", Color.white, 120, 50, 670, 10);
        level.addProperty(lives);
        level.setPlayer(new AlloyPlayer(true, 800, 600, 32, 32, 100, 300, "example/player", 150));
        // A collision scale of 1 with padding 0, 0 makes the collision box the full 32x32 sprite
        // box at (400, 300).
        AlloyNPCObject npc = new AlloyNPCObject(true, 32, 32, 400, 300, "example/npc/", 300, 1, 0, 0);
        npc.addAction(new AlloyActionSpeak("npc", "Hello there!", Color.blue, 300, 60, 250, 520,
                AlloyEvent.ON_COLLISION, npc));
        level.addNPC(npc);
        AlloyObject fire = new AlloyObject(true, 32, 32, 600, 150, "example/fire/");
        // Each rendered frame spent touching the fire takes one from Lives, so 3 lives last three
        // frames of contact and then stay at 0.
        fire.addAction(new AlloyActionDamage(lives, "fire", "", Color.red, 300, 60, 250, 450,
                AlloyEvent.ON_COLLISION, fire));
        level.addObject(fire);
        level.setMusic(new Music("example/music.ogg"));
        current = menu;
    }

    @Override
    public void update(GameContainer container, int delta) throws SlickException {
        try {
            current.updateScenario(delta, container);
        } catch (MapLimitsNotDefinedException e) {
            // update may only throw SlickException, so the checked map-limit error is wrapped in
            // one.
            throw new SlickException("Map limits not defined", e);
        }
    }

    @Override
    public void render(GameContainer container, Graphics g) throws SlickException {
        current.renderScenario(g);
    }

    @Override
    public void keyPressed(int key, char c) {
        try {
            if (current == menu && key == Input.KEY_UP) {
                menu.getMenu().decrementOption();
            } else if (current == menu && key == Input.KEY_DOWN) {
                menu.getMenu().incrementOption();
            } else if (current == menu && key == Input.KEY_ENTER && menu.getMenu().getSelected() == 0) {
                current = level;
                level.startMusic();
            } else if (current == menu && key == Input.KEY_ENTER) {
                container.exit();
            } else if (current == level && key == Input.KEY_D) {
                level.setDebugMode(!level.isDebugMode());
            } else if (current == level && key == Input.KEY_ESCAPE) {
                level.stopMusic();
                current = menu;
            }
        } catch (MusicNotSetException e) {
            // keyPressed declares no checked exceptions, so a missing music is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws SlickException {
        // The 800x600 window matches the size given to the menu and the level.
        AppGameContainer app = new AppGameContainer(new ExampleGame(), 800, 600, false);
        app.setTargetFrameRate(60);
        app.start();
    }
}
