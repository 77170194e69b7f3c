package TalviRel;

import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.when;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.mockito.MockedConstruction;
import org.newdawn.slick.Image;

/**
 * Every Image made from a file during a test is a mock that answers its path, so sprite folders
 * load and draw with no OpenGL.
 */
abstract class SpriteTest {
    private MockedConstruction<Image> frames;

    @BeforeEach
    void mockFrames() {
        frames = mockConstruction(Image.class, (image, context) ->
                when(image.getResourceReference()).thenReturn((String) context.arguments().get(0)));
    }

    @AfterEach
    void closeFrames() {
        frames.close();
    }

    /** The mock made for the given path. */
    Image frame(String path) {
        return frames.constructed().stream()
                .filter(image -> path.equals(image.getResourceReference())).findFirst().get();
    }

    /** Makes the folder with empty files of the given names; returns its path ending in a slash. */
    static String sprites(Path root, String folder, String... files) throws IOException {
        Path path = Files.createDirectories(root.resolve(folder));
        for (String file : files) {
            Files.createFile(path.resolve(file));
        }
        return path + "/";
    }
}
