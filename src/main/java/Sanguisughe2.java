import processing.core.PApplet;

public class Sanguisughe2 extends PApplet {
int     NUM=30,DIM=8,TOT=16,DIST;
 Worm[] W=new Worm[TOT];
 public void setup(){
  size(500,350);
  noStroke();
  smooth();
  frameRate(30);
  for(int i=0;i<TOT;i++) W[i]=new Worm();
 }
 /**
  * A click restarts every worm from the window centre.
  */
 public void mousePressed(){for (int i=0;i<TOT;i++) W[i]=new Worm();}
  public void draw(){
   background(0);
    // Draws tail discs of every worm first and heads last, so all heads stay on top of every body.
    for(int i= NUM-1;i>=0;i--) for (int w=0;w<TOT;w++) W[w].disegna(i); 
    for (int i=0;i<TOT;i++)   W[i].aggiorna(i);
 }
 class Disco{
  float xpos,ypos,diametro,raggio;
  int colore;
  Disco(float xpos,float ypos,float diametro,int colore){
   this.xpos=xpos;
   this.ypos=ypos;
   this.diametro=diametro;
   this.colore=colore;
   raggio=this.diametro/2;
  }
  // keeps the disc inside the window
  public void limita(){
   // Add then subtract the radius: with diameter 10 (radius 5) on a 500-wide window, x ends
   // between 6 and 494.
   xpos=min(xpos+raggio,width-1);
   xpos=max(xpos-raggio,raggio+1);
   ypos=min(ypos+raggio,height-1);
   ypos=max(ypos-raggio,raggio+1);
  }
  public float distanza(Disco D){
   return(sqrt((xpos-D.xpos)*(xpos-D.xpos)+(ypos-D.ypos)*(ypos-D.ypos)));
  }
  public void draw(){
   fill(colore);
   ellipse(xpos,ypos,diametro,diametro);
  }
   public void accendi(){
   fill(color(0,255,255));
   ellipse(xpos,ypos,diametro,diametro);
  }
 }
 class Worm{
  Disco D[];
  Worm(){
   D=new Disco[ NUM];
   // With i up to 29, 6*i stays at most 174, keeping every channel within 0..255.
   for(int i=0;i<NUM;i++)D[i]=new Disco(width/2,height/2, i+10,color(255-6*i,255-6*i,6*i));
  }
  Worm(int n){
   D=new Disco[ NUM];
   for(int i=0;i<NUM;i++) D[i]=new Disco(DIST*(n+1),(n%2+5)*height/11, i+10,color(255-6*i,255-6*i,6*i));  
  }
  public float distanza(Worm W){
   return(D[0].distanza(W.D[0]));
  }
  // moves the head randomly; on contact with another worm both heads light up
  // and the move is undone, otherwise the body follows the head
  public void aggiorna(int n){
   float xpos=D[0].xpos;
   float ypos=D[0].ypos;
   D[0].xpos+=random(-DIM,DIM);
   D[0].ypos+=random(-DIM,DIM);
   D[0].limita();
   boolean Libero=true;
   for (int i=0;i<TOT;i++){
    // Head diameter is 10, so heads closer than 11 pixels count as touching; the worm's own index is
    // skipped.
    if ((i!=n) && (distanza(W[i])<1.1f*D[0].diametro)){
     Libero=false;
     accendi();
     W[i].accendi();
     break;
    } 
   }
   if (Libero){
    for (int i=1;i< NUM;i++){
     // Each disc moves halfway towards the one in front, which has already moved this frame; the
     // body trails smoothly.
     D[i].xpos=(D[i-1].xpos+D[i].xpos)/2;
     D[i].ypos=(D[i-1].ypos+D[i].ypos)/2;
     D[i].limita();
    }
   }
   else{
    D[0].xpos=xpos;
    D[0].ypos=ypos;
   }
  }
  public void disegna(){
   for(int i= NUM-1;i>=0;i--) D[i].draw(); 
  }
  public void disegna(int i){
   D[i].draw(); 
  }

  public void accendi(){
    D[0].accendi();
  }
 }
   static public void main(String args[]) { PApplet.main(new String[] { "--bgcolor=#F0F0F0", "Sanguisughe2" }); }
}
