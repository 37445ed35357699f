package nl.telsatro.Engine3D;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Container to group objects in a TEntity3D list
 * Fields:
 *        : Vector   TEntityList3D.ObjectList - Group of 3D objects
 *        : int      TEntityList3D.MaxBuf     - Position of the last visible object in the depth ordering
 *        : double   TEntityList3D.depth      - Mean depth of the visible objects
 *        : int      TEntityList3D.size       - Number of objects in the list
 *        : int      TEntityList3D.index      - Depth reference array
 *
 * Methods:
 *       : void   TEntityList3D.Append(TEntity3D Obj*) - Adds an object
 *       : void   TEntityList3D.Clear() - Clears the ObjectList comprising the TEntity3D objects
 *       : double TEntityList3D.Depth(TCamera3D Camera) - Calculate Mean Object Depth
 *       : void   TEntityList3D.Draw(TCamera3D Camera, Viewport vport) - Draws each object from the depth ordered vector past the camera.
 *       : void   TEntityList3D.FastQsort(double a[], int idx[], int l, int r) - QuickSort algorithm applied to depth ordering.
 *       : void   TEntityList3D.InheritGlobalCords(TCoordSys3D ParentCam) - Inherits the last captured coordinate system
 *       : void   TEntityList3D.Insert(TEntity3D Obj*, int Position) - Inserts an object
 *       : void   TEntityList3D.InsertionSort(double a[], int idx[], int l, int r) - Insertion sort applied to depth ordering.
 *       : void   TEntityList3D.Remove(int Position) - Removes an object by position index
 *       : void   TEntityList3D.Remove(TEntity3D Obj*) - Removes an object
 *       : void   TEntityList3D.Rotate(TVector3D Point, TVector3D Axis, double Angle) - Rotates the object on a vector by an angle
 *       : void   TEntityList3D.Sort(double a[], int idx[], int l, int r) - Depth Sort
 *       : void   TEntityList3D.swap(double a[], int idx[], int i, int j) - Reference swap
 *       : void   TEntityList3D.Translate(double dx, double dy, double dz) - Translates the object by a distance
 *       : void   TEntityList3D.Translate(TVector3D TransVec) - Translates the object by a distance
 */
public class TEntityList3D extends TEntity3D {

    /**
     * Holds TEntity3D instances; every element is cast to TEntity3D when read.
     */
    public Vector ObjectList;
    public double depth;
    public int size;
    /* Position of the last visible object in the depth ordering */
    protected int MaxBuf;

    protected int[] index;
    /**
     * Capacity of the index array; more than 1000 visible objects overflow it in Depth.
     */
    static int MAXOBJECTS = 1000;

    /**
     * Constructor of the class
     */
    public TEntityList3D() {
        this(0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1);
    }

    /**
     * Inherits from TEntity3D  
     * @param x x coordinate of the position
     * @param y y coordinate of the position
     * @param z z coordinate of the position
     * @param xx x component of the x-axis
     * @param xy y component of the x-axis
     * @param xz z component of the x-axis
     * @param yx x component of the y-axis
     * @param yy y component of the y-axis
     * @param yz z component of the y-axis
     * @param zx x component of the z-axis
     * @param zy y component of the z-axis
     * @param zz z component of the z-axis
     */
    public TEntityList3D(double x, double y, double z, double xx, double xy, double xz, double yx, double yy,
                         double yz, double zx, double zy, double zz) {
        super(x, y, z, xx, xy, xz, yx, yy, yz, zx, zy, zz);
        this.Vissible = true;
        this.ObjectList = new Vector();
        this.depth = this.Modulus();
        this.index = new int[MAXOBJECTS];
    }

    /**
     * Constructor for the class using another TEntityList3D as a template
     * @param Entity list to copy
     */
    public TEntityList3D(TEntityList3D Entity) {
        super(Entity.x, Entity.y, Entity.z, Entity.Xaxis, Entity.Yaxis, Entity.Zaxis);

        // Own copies of the global frame and of the list, with the source's parent; the children
        // themselves are the same objects.
        this.GlobalCords = new TCoordSys3D(Entity.GlobalCords);
        this.ParentGlobalCords = Entity.ParentGlobalCords;
        this.Vissible = Entity.Vissible;
        this.ObjectList = new Vector();
        this.ObjectList.addAll(Entity.ObjectList);
        this.depth = this.Modulus();
        this.index = new int[MAXOBJECTS];
    }

    /**
     * Constructor for the class from a position and three axes
     * @param Point position
     * @param XAxis x-axis unit vector
     * @param YAxis y-axis unit vector
     * @param ZAxis z-axis unit vector
     */
    public TEntityList3D(TVector3D Point, TVector3D XAxis, TVector3D YAxis, TVector3D ZAxis) {
        this(Point.x, Point.y, Point.z, XAxis.x, XAxis.y, XAxis.z, YAxis.x, YAxis.y, YAxis.z, ZAxis.x, ZAxis.y, ZAxis.z);
    }
    
    
    /**
     * Appends an object to the current TEntity3D list
     * @param Entity New TEntity3D object to be appended
     */
    public void Append(TEntity3D Entity) {
        // The child inherits the list's current global frame so it is placed correctly before its
        // first draw.
        Entity.InheritGlobalCords(this.GlobalCords);
        this.ObjectList.addElement(Entity);
        // size is kept in sync here and in Remove(TEntity3D), but not in Insert, Clear or
        // Remove(int).
        this.size = this.ObjectList.size();
    }

    /**
     * Clears the list
     */
    public void Clear() {
        try {
            this.ObjectList.removeAllElements();
        } catch (Exception e) {
            { }
        }
    }

    /**
     * Calculates Mean Object Depth
     * @param Cam Camera object on which the depth is to be calculated
     * @return Mean distance
     */
    public double Depth(TCamera3D Cam) {
        this.size = this.ObjectList.size();
        int i = 0;
        // Only visible objects fill tempDepth; i counts them and also indexes the index array.
        double[] tempDepth = new double[this.size];

        int siz = this.size;
        double d = 0;
        double r = 0;
        for (int j = 0; j < siz; j++) {
            // Depth runs for every child, visible or not, because it also fills each child's
            // projection fields used by Draw.
            r = ((TEntity3D) this.ObjectList.elementAt(j)).Depth(Cam);
            if (((TEntity3D) this.ObjectList.elementAt(j)).Vissible) {
                tempDepth[i] = r;
                d += r;
                this.index[i] = j;
                i++;
            }
        }
        // With no visible objects the depth is 0, as for an entity with nothing to draw.
        this.depth = (i > 0) ? d / i : 0;
        this.MaxBuf = i - 1;
        // A single visible object needs no sorting.
        if (this.MaxBuf > 0) {
            this.Sort(tempDepth, this.index, 0, this.MaxBuf);
        }
        tempDepth = null;
        return this.depth;
    }

    /**
     * Draws each object from the ordered vector past the camera.
     * @param Cam Camera object
     * @param vport Viewport object
     */
    public void Draw(TCamera3D Cam, Viewport vport) {
        // Draws from the largest depth down, so nearer objects are painted over farther ones.
        for (int i = this.MaxBuf; i > -1; i--) {
            ((TEntity3D) this.ObjectList.elementAt(this.index[i])).Draw(Cam, vport);
        }
    }

    /**
     * QuickSort algorithm applied to depth ordering.
     *  @param a    Array of objects to be ordered
     *  @param idx  Determines the new order of the objects
     *  @param l    Start
     *  @param r    Finish
     */
    private void FastQsort(double a[], int idx[], int l, int r) {
        int i;
        int j;
        int tmp;
        int k;
        double v;

        // Ranges of five or fewer are left unsorted; the insertion sort in Sort finishes them.
        if (r - l > 4) {
            i = (r + l) / 2;
            // After these three compares a[l] <= a[i] <= a[r], which also serves as sentinels so
            // the inner scans stay within l..r.
            if (a[l] > a[i]) {
                this.swap(a, idx, l, i); // median of three
            }
            if (a[l] > a[r]) {
                this.swap(a, idx, l, r);
            }
            if (a[i] > a[r]) {
                this.swap(a, idx, i, r);
            }

            j = r - 1;
            // The median pivot is parked at r - 1 before partitioning.
            this.swap(a, idx, i, j);
            i = l;
            v = a[j];
            for (;;) {
                while (a[++i] < v) { }
                while (a[--j] > v) { }
                if (j < i) {
                    break;
                }
                this.swap(a, idx, i, j);
            }
            // Puts the pivot back between the two partitions.
            this.swap(a, idx, i, r - 1);
            // j may equal the pivot's left neighbour; both sides are recursed on without the
            // pivot.
            this.FastQsort(a, idx, l, j);
            this.FastQsort(a, idx, i + 1, r);
        }
    }

    /**
     * Inherits the last captured coordinate system
     * @param ParentCam parent coordinate system
     */
    public void InheritGlobalCords(TCoordSys3D ParentCam) {
        // The list's own frame is resolved first because children inherit from the updated
        // GlobalCords.
        super.InheritGlobalCords(ParentCam);
        Enumeration ObEnum = ObjectList.elements();
        while (ObEnum.hasMoreElements()) {
            ((TEntity3D) ObEnum.nextElement()).InheritGlobalCords(this.GlobalCords);
        }
    }

    /**
     * Inserts an object
     * @param Entity object to insert
     * @param Position position in the list
     */
    public void Insert(TEntity3D Entity, int Position) {
        // Position must be between 0 and the current list size or the Vector throws.
        Entity.InheritGlobalCords(this.GlobalCords);
        this.ObjectList.insertElementAt(Entity, Position);
    }

    /**
     * Insertion sort applied to depth ordering.
     *  @param a    Array of objects to be ordered
     *  @param idx  Determines the new order of the objects
     *  @param l    Start
     *  @param r    Finish
     */
    private void InsertionSort(double a[], int idx[], int l, int r) {
        int j;
        double v;
        for (int i = l + 1; i <= r; i++) {
            v = a[i];
            int t = idx[i];
            j = i;
            // Stable; only strictly greater depths move, so equal depths keep their order.
            while (j > l && a[j - 1] > v) {
                a[j] = a[j - 1];
                idx[j] = idx[j - 1];
                j--;
            }
            a[j] = v;
            idx[j] = t;
        }
    }

    /**
     * Removes an object by position index
     * @param Position Position in the vector assigned to the object.
     */
    public void Remove(int Position) {
        try {
            // An out-of-range position is ignored silently.
            this.ObjectList.removeElementAt(Position);
        } catch (Exception e) {
        }
    }

    /**
     * Removes an object
     * @param Entity object to be removed
     */
    public void Remove(TEntity3D Entity) {
        this.ObjectList.removeElement(Entity);
        this.size = this.ObjectList.size();
    }

    /**
     * Rotates the object on a vector by an angle
     * @param Ax Axis of rotation
     * @param RotPnt Point about which the object is to be rotated
     * @param Angle  Rotation angle in radians
     */
    public void Rotate(TVector3D RotPnt, TVector3D Ax, double Angle) {
        super.Rotate(RotPnt, Ax, Angle);
        Enumeration ObEnum = ObjectList.elements();

        while (ObEnum.hasMoreElements()) {
            ((TEntity3D) ObEnum.nextElement()).InheritGlobalCords(this.GlobalCords);
        }
    }

    /**
     * Depth Sort
     * @param a Array of objects to be ordered
     * @param idx  Determines the new order of the objects
     * @param l  Start
     * @param r  Finish
     */
    public void Sort(double a[], int idx[], int l, int r) {
        // The quicksort leaves short ranges unsorted, so the insertion sort must always follow it.
        this.FastQsort(a, idx, l, r);
        this.InsertionSort(a, idx, l, r);
    }

    /**
     * Translates the object by a distance
     * @param x x offset
     * @param y y offset
     * @param z z offset
     */
    public TVector3D Translate(double x, double y, double z) {
        super.Translate(x, y, z);
        Enumeration ObEnum = ObjectList.elements();
        while (ObEnum.hasMoreElements()) {
            ((TEntity3D) ObEnum.nextElement()).InheritGlobalCords(this.GlobalCords);
        }
        // Returns this list's position after the move.
        return Vector3D();
    }

    public TVector3D Translate(TVector3D Offset) {
        return (Translate(Offset.x, Offset.y, Offset.z));
    }

    /**
     * Swaps the reference array
     * @param a Array of objects to be ordered
     * @param idx  Determines the new order of the objects
     * @param i  First position
     * @param j  Second position
     */
    private void swap(double a[], int idx[], int i, int j) {
        double t;
        int u;
        t = a[i];
        u = idx[i];
        a[i] = a[j];
        idx[i] = idx[j];
        a[j] = t;
        idx[j] = u;
    }
}
