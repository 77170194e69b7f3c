/*
 * Checks that an animation shows each frame for its duration, draws at a given size, and loads a
 * folder's frames in name order, using SpriteTest's mocked images.
 */
package TalviRel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.newdawn.slick.Color;
import org.newdawn.slick.Image;

class AlloyAnimationTest extends SpriteTest {

    @Test
    void playsFramesForTheirDurationAtTheGivenSize() {
        Image first = mock(Image.class), second = mock(Image.class);
        AlloyAnimation plain = new AlloyAnimation(new Image[] {first, second});
        // With the default duration, 100 ms still shows frame 0, and one more millisecond moves to
        // frame 1.
        plain.update(100);
        assertEquals(0, plain.getAnimation().getFrame());
        plain.update(1);
        assertEquals(1, plain.getAnimation().getFrame());

        AlloyAnimation sized = new AlloyAnimation(new Image[] {first, second}, 50, 20, 30);
        // 51 ms passes the 50 ms duration, so the second frame draws at 20x30.
        sized.update(51);
        sized.draw(5, 6);
        verify(second).draw(5f, 6f, 20f, 30f, Color.white);
    }

    @Test
    void takesTheFramesOfAFolderInNameOrder(@TempDir Path dir) throws Exception {
        // The files are made out of order and include notes.txt; only the six walkN.png files
        // become frames, sorted by name.
        String folder = sprites(dir, "walk", "walk3.png", "walk1.png", "notes.txt", "walk6.png",
                "walk2.png", "walk5.png", "walk4.png");
        AlloyAnimation walk = new AlloyAnimation(folder);
        assertEquals(6, walk.numberOfSprites());
        for (int i = 0; i < 6; i++) {
            assertEquals(folder + "walk" + (i + 1) + ".png",
                    walk.getAnimation().getImage(i).getResourceReference());
        }
    }
}
