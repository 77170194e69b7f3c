/*
 * Wraps a Slick Animation built either from an image array or from every png file in a folder, and
 * gives each frame the same duration. Constructors collect the images first. Then setAnimation
 * fills the duration array and builds an Animation that does not advance on its own, so frames
 * move only through update(delta). draw renders at the images' own size unless both scale values
 * are nonzero.
 */
package TalviRel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.newdawn.slick.Animation;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

public final class AlloyAnimation {
    /**
     * Frame time in milliseconds, used whenever avgDuration is still 0, as in the constructors
     * that take no duration.
     */
    private static final int DEFAULT_DURATION = 100;
    
    private Animation animation;
    private Image[] images;
    private String imagePath;
    private int[] duration;
    private int avgDuration;
    private int width;
    private int heigth;
    
    public AlloyAnimation(Image[] images) {
        this.images = images;
        setAnimation();
    }
    
    public AlloyAnimation(String imagePath) {
        this.imagePath = imagePath;
        loadImages();
        setAnimation();
    }
    
    public AlloyAnimation(Image[] images, int avgDuration) {
        this(images);
        // this(images) has already built the animation with the default duration, so it is rebuilt
        // after avgDuration is set for the given value to take effect.
        this.avgDuration = avgDuration;
        setAnimation();
    }
    
    public AlloyAnimation(String imagePath, int avgDuration) {
        this(imagePath);
        // Same rebuild as the image-array form, here for frames loaded from the folder.
        this.avgDuration = avgDuration;
        setAnimation();
    }
    
    public AlloyAnimation(Image[] images, int width, int heigth) {
        this(images);
        setScale(width, heigth);
    }
    
    public AlloyAnimation(String imagePath, int width, int heigth) {
        this(imagePath);
        setScale(width, heigth);
    }
    
    public AlloyAnimation(Image[] images, int avgDuration, int width, int heigth) {
        this(images, avgDuration);
        setScale(width, heigth);
        setAnimation();
    }
    
    public AlloyAnimation(String imagePath, int avgDuration, int width, int heigth) {
        this(imagePath, avgDuration);
        setScale(width, heigth);
    }
    
    private void setAnimation() {
        generateDuration();
        // autoUpdate is false, so frames advance only when update is called.
        this.animation = new Animation(images, duration, false);
        this.animation.setPingPong(false);
    }
    
    private void loadImages() {
        File folder = new File(imagePath);
        // listFiles returns null when the path is not a readable directory, which makes the sort
        // throw NullPointerException. Frames follow file-name order.
        File[] listOfFiles = folder.listFiles(); 
        Arrays.sort(listOfFiles);
        ArrayList<Image> imagesList = new ArrayList<Image>();
        
        for (File listOfFile : listOfFiles) {
            if (listOfFile.isFile() && checkExtension(listOfFile.getName())) {
                try {
                    // The path is plain concatenation, so imagePath must end with a separator. A
                    // frame that fails to load is logged and skipped, leaving fewer frames than
                    // png files.
                    imagesList.add(new Image(imagePath + listOfFile.getName()));
                } catch (SlickException ex) {
                    Logger.getLogger(AlloyAnimation.class.getName()).log(Level.SEVERE, null, ex);
                }
            } 
        }
        images = imagesList.toArray(new Image[imagesList.size()]);
    }
    
    private boolean checkExtension (String file) {
        // Accepts only names whose last three characters are lowercase png. A name shorter than
        // three characters makes charAt throw.
        return (file.charAt(file.length() - 3) == 'p' && 
                file.charAt(file.length() - 2) == 'n' &&
                file.charAt(file.length() - 1) == 'g');
    }
    
    private void generateDuration() {
        this.duration = new int[images.length];
        int d = 0;
        // Every frame gets the same time. With avgDuration 0 and four images, the array is {100,
        // 100, 100, 100}.
        if(avgDuration == 0) {
            d = DEFAULT_DURATION;
        } else {
            d = avgDuration;
        }
        for(int i = 0; i < duration.length; i++) {
            duration[i] = d;
        }
    }
    
    public Animation getAnimation() {
        return animation;
    }
    
    public void draw(int x, int y) {
        // Scaling applies only when both values are nonzero, so setScale(0, 0) returns to the
        // images' own size.
        if(width != 0 && heigth != 0) {
            animation.draw(x, y, width, heigth);
        } else {
            animation.draw(x, y);
        }
    }
    
    public void update(long delta) {
        animation.update(delta);
    }
    
    public void setScale(int width, int height) {
        this.width = width;
        this.heigth = height;
    }
    
    public int numberOfSprites() {
        return images.length;
    }
}
