/*
 * Drives AlloyGameScenario through update and render with mocked Graphics, Input and images. The
 * tests check draw order, player movement and animation choice, collision and map-limit blocking,
 * object frames, the speech and damage actions, menu selection and music. Sprite folders are real
 * files in a fresh temporary directory, and every frame image is a SpriteTest mock found by its
 * path. The helpers build a scenario with map limits and a mock background, a container whose
 * Input reports only the listed keys as down, and a 10x10 player whose folder holds one frame per
 * direction.
 */
package TalviRel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import TalviRel.Enums.AlloyEvent;
import TalviRel.Enums.ObjectType;
import TalviRel.Exceptions.MapLimitsNotDefinedException;
import TalviRel.Exceptions.MusicNotSetException;

import java.io.IOException;
import java.nio.file.Path;
import java.util.HashMap;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.mockito.InOrder;
import org.newdawn.slick.Color;
import org.newdawn.slick.Font;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.Input;
import org.newdawn.slick.Music;

class AlloyGameScenarioTest extends SpriteTest {
    /**
     * JUnit injects a new temporary directory for each test; player() and the tests make their
     * sprite folders in it.
     */
    @TempDir
    Path dir;
    private final Graphics g = mock(Graphics.class);

    private static AlloyGameScenario scenario(int width, int heigth) {
        AlloyGameScenario scenario = new AlloyGameScenario();
        scenario.setWidth(width);
        scenario.setHeigth(heigth);
        // A mock background lets renderScenario draw it without OpenGL and lets tests verify that
        // call.
        scenario.setBackground(mock(Image.class));
        return scenario;
    }

    private static GameContainer keys(int... down) {
        Input input = mock(Input.class);
        for (int key : down) {
            // Keys not listed stay unstubbed and so read as up.
            when(input.isKeyDown(key)).thenReturn(true);
        }
        GameContainer container = mock(GameContainer.class);
        when(container.getInput()).thenReturn(input);
        return container;
    }

    /** A 10x10 player that blocks the map limits, on a folder holding idle/ up/ down/ left/ right/. */
    private AlloyPlayer player(float x, float y) throws IOException {
        // The player loads these five subfolders of its folder, each holding a single frame.
        for (String move : new String[] {"idle", "up", "down", "left", "right"}) {
            sprites(dir, move, "1.png");
        }
        return new AlloyPlayer(true, 0, 0, 10, 10, x, y, dir.toString(), 100);
    }

    private static String frame(AlloyPlayer player) {
        // The frame's path tells which direction's animation the player is showing.
        return player.getCurrentSprite().getAnimation().getCurrentFrame().getResourceReference();
    }

    @Test
    void renderDrawsBackgroundPropertiesPlayerThenObjectsWithDebugBoxes() throws Exception {
        AlloyGameScenario scenario = scenario(800, 600);
        scenario.addProperty(new AlloyProperty("Lives", "3", Color.white, 100, 40, 0, 0));
        AlloyPlayer player = player(20, 30);
        scenario.setPlayer(player);
        String rock = sprites(dir, "rock", "1.png");
        scenario.addObject(new AlloyObject(true, 40, 40, 200, 100, rock, 100, .5f));
        scenario.setDebugMode(true);

        scenario.renderScenario(g);

        Image playerFrame = player.getCurrentSprite().getAnimation().getCurrentFrame();
        // Properties draw before the player and objects, and each element's debug outline follows
        // its own frame.
        InOrder order = inOrder(scenario.getBackground(), g, playerFrame, frame(rock + "1.png"));
        order.verify(scenario.getBackground()).draw();
        // The property at (0, 0) writes its text 20 units in and 20 down.
        order.verify(g).drawString("Lives = 3", 20f, 20f);
        order.verify(playerFrame).draw(20f, 30f, 10f, 10f, Color.white);
        order.verify(g).drawRect(20f, 30f, 10f, 10f);
        order.verify(frame(rock + "1.png")).draw(200f, 100f, 40f, 40f, Color.white);
        // The rock's 40x40 box at (200, 100) with radius .5 gives a 20x20 collision area centred
        // on (220, 120), filled from (210, 110).
        order.verify(g).fillRect(210f, 110f, 20f, 20f);
        order.verify(g).drawRect(200f, 100f, 40f, 40f);
    }

    @Test
    void arrowsMoveThePlayerOneKeyAFrameWithThatDirectionsAnimation() throws Exception {
        String idle = sprites(dir, "idle", "1.png"), down = sprites(dir, "down", "1.png"),
                right = sprites(dir, "right", "1.png");
        // This player takes false as its first argument, and the scenario below has no map limits,
        // yet update does not throw.
        AlloyPlayer player = new AlloyPlayer(false, 10, 10, 100, 100, idle, 100);
        player.setUpPath(sprites(dir, "up", "1.png"));
        player.setDownPath(down);
        player.setLeftPath(sprites(dir, "left", "1.png"));
        player.setRightPath(right);
        // Called once every direction path is set.
        player.setAnimations();
        AlloyGameScenario scenario = scenario(0, 0);
        scenario.setPlayer(player);

        // An update with delta 100 moves the player 10 units, x from 100 to 110, and switches to
        // the right animation.
        scenario.updateScenario(100, keys(Input.KEY_RIGHT));
        assertEquals(110f, player.getX(), .01f);
        assertEquals(right + "1.png", frame(player));

        // With left and down both held, only down applies: y goes to 110, x stays, and the down
        // animation shows.
        scenario.updateScenario(100, keys(Input.KEY_LEFT, Input.KEY_DOWN));
        assertEquals(110f, player.getX(), .01f);
        assertEquals(110f, player.getY(), .01f);
        assertEquals(down + "1.png", frame(player));

        // With no key down, the player falls back to its idle frames.
        scenario.updateScenario(100, keys());
        assertEquals(idle + "1.png", frame(player));
    }

    @Test
    void playerMadeWithMapLimitsLoadsTheFoldersInsideItsSpriteFolder() throws Exception {
        AlloyPlayer player = player(50, 50);
        AlloyGameScenario scenario = scenario(800, 600);
        scenario.setPlayer(player);

        // Up moves y from 50 to 40, and draw then uses the new position and the frame from the up/
        // folder.
        scenario.updateScenario(100, keys(Input.KEY_UP));
        player.draw(g);

        assertEquals(40f, player.getY(), .01f);
        assertEquals(dir + "/up/1.png", frame(player));
        verify(player.getCurrentSprite().getAnimation().getCurrentFrame()).draw(50f, 40f, 10f, 10f, Color.white);
    }

    @Test
    void collisionAreasAndMapLimitsBlockThePlayer() throws Exception {
        AlloyGameScenario scenario = scenario(800, 600);
        // The wall's 40x40 box with radius .5 collides only over 20x20 from (210, 110).
        AlloyObject wall = new AlloyObject(true, 40, 40, 200, 100);
        wall.getCollision().setCollisionRadius(.5f);
        scenario.addObject(wall);
        AlloyPlayer player = player(185, 115);
        scenario.setPlayer(player);

        // Moving from 185 to 195 leaves the player's right edge at 205, short of 210, so there is
        // no collision yet.
        scenario.updateScenario(100, keys(Input.KEY_RIGHT));
        assertEquals(195f, player.getX(), .01f);
        assertFalse(wall.isIsInCollision());
        // A further step to 205 would overlap the wall's area, so x stays at 195 and the wall is
        // marked in collision.
        scenario.updateScenario(100, keys(Input.KEY_RIGHT));
        assertEquals(195f, player.getX(), .01f);
        assertTrue(wall.isIsInCollision());

        player.setX(795);
        // A step from 795 to 805 crosses the 800 width and is refused.
        scenario.updateScenario(100, keys(Input.KEY_RIGHT));
        assertEquals(795f, player.getX(), .01f);

        // With width 0 and the player set again, update throws because the map limits are
        // undefined.
        scenario.setWidth(0);
        scenario.setPlayer(player);
        assertThrows(MapLimitsNotDefinedException.class,
                () -> scenario.updateScenario(100, keys(Input.KEY_LEFT)));
    }

    @Test
    void objectsLoadTheirFramesScaledAndAnimate() throws Exception {
        // The files are made as b then a; name order puts a.png first.
        String npcFolder = sprites(dir, "npc", "b.png", "a.png");
        AlloyNPCObject npc = new AlloyNPCObject(true, 40, 20, 100, 50, npcFolder, 100, .5f, 3, 4);
        AlloyObject sign = new AlloyObject(false, 30, 30, 0, 0, sprites(dir, "sign", "1.png"));
        // Two frames make an ANIMATION object, and one frame makes a SINGLE one.
        assertEquals(ObjectType.ANIMATION, npc.getType());
        assertEquals(ObjectType.SINGLE, sign.getType());
        // Half the size round the centre (120, 60), moved by the padding.
        assertEquals(113f, npc.getCollisionX());
        assertEquals(59f, npc.getCollisionY());
        assertEquals(20, npc.getCollisionWidth());
        assertEquals(10, npc.getCollisionHeigth());

        AlloyGameScenario scenario = scenario(800, 600);
        scenario.addNPC(npc);
        scenario.addObject(sign);
        // 101 ms passes the 100 ms first frame, so render draws b.png at the NPC's full 40x20 size
        // and never draws a.png.
        scenario.updateScenario(101, keys());
        scenario.renderScenario(g);

        verify(frame(npcFolder + "a.png"), never()).draw(anyFloat(), anyFloat(), anyFloat(), anyFloat(), eq(Color.white));
        verify(frame(npcFolder + "b.png")).draw(100f, 50f, 40f, 20f, Color.white);
    }

    @Test
    void speakDrawsItsBoxOnlyWhileThePlayerCollidesWithTheObject() throws Exception {
        AlloyGameScenario scenario = scenario(800, 600);
        AlloyObject npc = new AlloyObject(true, 20, 20, 200, 100);
        npc.addAction(new AlloyActionSpeak("npc", "Hello", Color.blue, 300, 60, 250, 500,
                AlloyEvent.ON_COLLISION, npc));
        scenario.addObject(npc);
        scenario.setPlayer(player(185, 100));

        // Before any update, the player at x 185 has its right edge at 195 and has not reached the
        // object at 200, so there is no speech.
        scenario.renderScenario(g);
        verify(g, never()).drawString(eq("Zombina: Hello"), anyFloat(), anyFloat());

        // The step right brings the right edge to 205, over the object's left side. The box then
        // draws as 300x60 at (250, 500), with the text 20 units in.
        scenario.updateScenario(100, keys(Input.KEY_RIGHT));
        scenario.renderScenario(g);
        verify(g).fillRoundRect(250f, 500f, 300f, 60f, 10);
        verify(g).drawString("Zombina: Hello", 270f, 520f);
    }

    @Test
    void damageTakesOneEachFrameOfCollisionAndStopsAtZero() throws Exception {
        AlloyGameScenario scenario = scenario(800, 600);
        AlloyProperty lives = new AlloyProperty("Lives", "2", Color.white, 100, 40, 0, 0);
        scenario.addProperty(lives);
        AlloyObject fire = new AlloyObject(true, 20, 20, 200, 100);
        fire.addAction(new AlloyActionDamage(lives, "fire", "!", Color.red, 300, 60, 250, 500,
                AlloyEvent.ON_COLLISION, fire));
        scenario.addObject(fire);
        scenario.setPlayer(player(185, 100));
        // Moving right puts the player in contact with the 20x20 fire at (200, 100).
        scenario.updateScenario(100, keys(Input.KEY_RIGHT));

        scenario.renderScenario(g);
        assertEquals("1", lives.getValue());
        // The damage message draws 20 units in from the box at (250, 500).
        verify(g).drawString("You are under fire!! Run Away!!", 270f, 520f);
        // The second render draws Lives = 1, read before that frame's damage, then takes it to 0;
        // a third render leaves it at 0.
        scenario.renderScenario(g);
        verify(g).drawString("Lives = 1", 20f, 20f);
        scenario.renderScenario(g);
        assertEquals("0", lives.getValue());
    }

    @Test
    void menuDrawsItsOptionsAroundTheSelectionThatWrapsBothWays() {
        HashMap<Integer, String> options = new HashMap<>();
        options.put(1, "Play");
        options.put(2, "Exit");
        Font font = mock(Font.class);
        // With "Play" 40 wide, centring on the 800-wide menu puts it at x 380.
        when(font.getWidth("Play")).thenReturn(40);
        AlloyGameScenario scenario = scenario(800, 600);
        scenario.addObject(new AlloyMenu(options, 1, font, Color.white, 800, 600, 0, 0));

        scenario.renderScenario(g);
        verify(g).drawString("Play", 380f, 200f);
        // Selection 0 starts boxed: 400x50 at (200, 190), 10 above the option's text.
        verify(g).drawRoundRect(200f, 190f, 400f, 50f, 10);

        // Decrementing from 0 wraps to the last index, 1, and incrementing from 1 wraps back to 0.
        assertEquals(1, scenario.getMenu().decrementOption());
        assertEquals(0, scenario.getMenu().incrementOption());
        scenario.getMenu().decrementOption();
        scenario.renderScenario(g);
        // Selection 1 moves the box 50 down, to y 240.
        verify(g).drawRoundRect(200f, 240f, 400f, 50f, 10);
    }

    @Test
    void musicLoopsAndStopsOnlyOnceSet() throws Exception {
        AlloyGameScenario scenario = scenario(800, 600);
        // Without music, both calls throw MusicNotSetException.
        assertThrows(MusicNotSetException.class, scenario::startMusic);
        assertThrows(MusicNotSetException.class, scenario::stopMusic);

        Music music = mock(Music.class);
        scenario.setMusic(music);
        scenario.startMusic();
        scenario.stopMusic();
        // Once music is set, start loops it and stop stops it, each once.
        verify(music).loop();
        verify(music).stop();
    }
}
