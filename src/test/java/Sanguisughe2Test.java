/*
 * Tests a sketch of 16 worms with 30 discs each on a 500 by 350 canvas. It checks the start at the
 * centre, one update step, clamping at the edges, cyan pixels when worms touch, and the reset on a
 * mouse press.
 */
import static org.junit.Assert.*;
import org.junit.Test;
import processing.core.PGraphicsJava2D;

// Runs the sketch on an off-screen renderer; PApplet needs a display, so run under xvfb-run.
public class Sanguisughe2Test {
 Sanguisughe2 s=new Sanguisughe2();
 { s.g=new PGraphicsJava2D(); s.g.setParent(s); s.g.setSize(500,350); s.g.beginDraw(); s.setup(); s.randomSeed(1); }
 void atCentre(){ for(Sanguisughe2.Worm w:s.W) for(Sanguisughe2.Disco d:w.D){ assertEquals(250,d.xpos,0); assertEquals(175,d.ypos,0); } }

 @Test public void start(){
  assertEquals(500,s.width); assertEquals(350,s.height); assertEquals(16,s.W.length); assertEquals(30,s.W[0].D.length);
  atCentre();
  assertEquals(10,s.W[0].D[0].diametro,0); assertEquals(39,s.W[0].D[29].diametro,0);
  assertEquals(s.color(255,255,0),s.W[0].D[0].colore); assertEquals(s.color(81,81,174),s.W[0].D[29].colore);
 }
 @Test public void wander(){
  for(int w=1;w<16;w++) s.W[w].D[0].xpos=30*w;
  Sanguisughe2.Disco[] D=s.W[0].D;
  s.W[0].aggiorna(0);
  assertTrue(Math.abs(D[0].xpos-250)<=8 && Math.abs(D[0].ypos-175)<=8 && D[0].xpos!=250);
  // Each disc after the head should sit midway between its predecessor and its old centre
  // position.
  for(int i=1;i<30;i++){ assertEquals((D[i-1].xpos+250)/2,D[i].xpos,1e-3); assertEquals((D[i-1].ypos+175)/2,D[i].ypos,1e-3); }
  for(int c=0;c<2;c++){
   // Round 0 puts all discs at (-100,1000) and round 1 at (1000,-100); each must be pulled back
   // inside by its radius plus one.
   for(Sanguisughe2.Disco d:D){ d.xpos=c*1100-100; d.ypos=1000-c*1100; }
   s.W[0].aggiorna(0);
   for(Sanguisughe2.Disco d:D){ assertEquals(c>0?499-d.raggio:d.raggio+1,d.xpos,0); assertEquals(c>0?d.raggio+1:349-d.raggio,d.ypos,0); }
  }
 }
 @Test public void touch(){
  s.W[1].D[0].xpos=256;
  s.W[0].aggiorna(0);
  assertEquals(s.color(0,255,255),s.g.get(256,175));
  // Reseeding replays the head's random step, so this reads the pixel where that head was drawn.
  s.randomSeed(1); assertEquals(s.color(0,255,255),s.g.get((int)(250+s.random(-8,8)),(int)(175+s.random(-8,8))));
  s.W[1].D[0].xpos=250; atCentre();
 }
 @Test public void click(){
  for(int f=0;f<300;f++) s.draw();
  float moved=0; for(Sanguisughe2.Worm w:s.W) moved+=Math.abs(w.D[0].xpos-250); assertTrue(moved>0);
  // Pressing the mouse should return every disc to the centre.
  s.mousePressed(); atCentre();
 }
 @Test public void drawing(){
  for(int w=1;w<16;w++) s.W[w].D[0].xpos=30*w;
  s.draw();
  assertEquals(s.color(255,255,0),s.g.get(250,175)); assertEquals(s.color(0),s.g.get(499,349));
 }
}
