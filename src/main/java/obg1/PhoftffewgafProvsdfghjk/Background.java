package obg1.PhoftffewgafProvsdfghjk;

import com.badlogic.androidgames.framework.Graphics;
import com.badlogic.androidgames.framework.Pixmap;

/**
 * One parallax layer that scrolls left on an 800-wide screen. pixmaps[0] is drawn normally, and
 * pixmaps[1] is drawn when fast is true.
 */
public class Background {
    // PixMap
	Pixmap[] pixmaps;
    
    // Vi tri cua no
    float x, y;
    float oldY;
    
    // Van toc
    float velocity;
    
    // Ti le
    float ratio;
    
    // Co nen lap lai khong?
    boolean repeat;
    
    private float offset;
    
    public Background(Pixmap[] pixmaps, float x, float y, float velocity, float ratio, boolean repeat, float offSet) {
          this.pixmaps = pixmaps;
          this.x = x;
          this.y = y;
          this.oldY = y;
          this.velocity = velocity;
          this.ratio = ratio;
          this.repeat = repeat;
          this.offset = offSet;
    }
    
    /**
     * When repeat is set, extra copies are drawn to fill the screen, each overlapping the previous
     * one by offset+2. Width 500, x -200, offset 10: length 300, amount 2, copies at 288, 778 and
     * 1268.
     */
    public void render(Graphics g, boolean fast) {
    	
    	Pixmap pixmap;
    	
    	if (!fast)
    		pixmap = pixmaps[0];
    	else
    		pixmap = pixmaps[1];
    		
    	g.drawPixmap(pixmap, x, y);
    	
          // Neu lap lai
          if (repeat) {
                // Tinh chieu dai cua bg
                float length = pixmap.getRawWidth() + x;
                
                
                
                // Neu cn do dai cua phan con thieu
                if (length < 800) {
                
                	float remainPartLength = 800 - length;
                	float normalSize = pixmap.getRawWidth() - this.offset;
                	
                	int amount = (int)(remainPartLength / normalSize) + 1;
                
                      for (int i = 0; i <= amount; i++) {
                            g.drawPixmap(pixmap, length + i * normalSize - this.offset - 2, y);
                      }
                }
          }
    }

    /**
     * With distanceOutOfBorder 1.5 and ratio 0.5, y becomes oldY+40. Negative distances ignore
     * ratio.
     */
    public void update(float deltaTime) {
          // Di chuyen
          x -= velocity * deltaTime;
          
          // Neu di ra khoi man hinh
          if (x < 0 - pixmaps[0].getRawWidth()) {
                // A non-repeating layer re-enters from the right edge, and a repeating one snaps
                // back to -offset.
                if (!repeat)
                      x = 800;
                else 
                      x = 0 - offset;
          }
          // Dich chuyen theo khoang cach ra khoi bien
          if (Settings.distanceOutOfBorder > 0)
        	  y = oldY + Settings.distanceOutOfBorder * 53.3333f * this.ratio;
          else
        	  y = oldY + Settings.distanceOutOfBorder * 53.3333f;
    }
}
