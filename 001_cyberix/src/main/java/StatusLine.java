/*
 * A tinted panel with four labels in a two-row, three-column grid: distance, the radial and
 * angular dynamics, and a status text.
 */
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

class StatusLine extends Panel {
    Label dist;
    Label prad;
    Label pangl;
    Label status;

    public StatusLine() {
            super(new GridLayout(2,3));
            setBackground(new Color(255, 225, 200));
            dist=new Label();
            add(dist);
            prad=new Label();
            add(prad);
            pangl=new Label();
            add(pangl);
            status=new Label();
            // The status label gets its own colour so that it stands apart from the three numeric
            // labels.
            status.setBackground(new Color(150,175,200));
            add(status);
    }

    /**
     * Rewrites all four labels on every call, prefixing each value with its caption.
     */
    public void updateInfo(double d, double pr, double pa, String st) {
            dist.setText("Distance = " + d);
            prad.setText("Rad. Dynam. = " + pr);
            pangl.setText("Angle Dynam. = " + pa);
            status.setText("Status: " + st);
    }
}
