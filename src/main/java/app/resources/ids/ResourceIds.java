/*
 * Lists attribute ids in int arrays and gives zero-based positions into such arrays as int
 * constants, so a reader picks one id by pairing an array with an index. The int constants are
 * compile-time constants, and the arrays are blank finals filled exactly once by the static
 * initializer at the bottom when the class is initialized. No method runs here and no field is
 * computed from another. Correctness therefore rests on each array's entry order staying in step
 * with the index values used against it: inserting, removing or reordering an id moves every later
 * position.
 */
package app.resources.ids;

/**
 * Styleable attribute id arrays and the index constants into them.
 */
@SuppressWarnings("ALL")
public final class ResourceIds {
  /**
   * Blank final that holds 29 ids once the static block has run. Java requires each such field to
   * be assigned there exactly once, so dropping its assignment, or adding a second one, stops the
   * class from compiling.
   */
  public static final int[] a;

  /**
   * Receives 21 ids below, so indices 0 to 20 are valid against it. An index of 21 or more
   * compiles fine but throws ArrayIndexOutOfBoundsException at run time when used with this array.
   */
  public static final int[] A;

  /**
   * Like every int field here that has an initializer, this is a compile-time constant. javac
   * copies the value 11 into each class that reads it, so a changed value reaches those classes
   * only after they are recompiled. Reading it also never triggers this class's static block.
   */
  public static final int A0 = 11;

  public static final int A1 = 5;

  public static final int A3 = 7;

  public static final int A5 = 10;

  /**
   * A value of 19 selects the twentieth id of whatever array it is paired with, so that array
   * needs at least 20 entries. A (21 ids) and a (29 ids) are long enough, while e (6) or C (7)
   * would throw.
   */
  public static final int A6 = 19;

  /**
   * Gets 125 ids below, more than any other array here, so its valid positions run from 0 to 124.
   * Every index constant in this class fits inside it, the largest being 62.
   */
  public static final int[] B;

  public static final int B0 = 12;

  public static final int B1 = 6;

  public static final int B2 = 0;

  public static final int B3 = 8;

  public static final int B5 = 11;

  public static final int B6 = 20;

  public static final int[] C;

  public static final int C0 = 13;

  public static final int C1 = 7;

  public static final int C2 = 1;

  public static final int C3 = 9;

  public static final int C5 = 12;

  public static final int C6 = 21;

  /**
   * Equal values across constants, such as 0 for D, N, l and v, do not clash, because a value only
   * counts positions within the array it is used with. An index of 0 means that array's first id
   * and is out of range only for the empty array d.
   */
  public static final int D = 0;

  public static final int D0 = 14;

  public static final int D1 = 8;

  public static final int D2 = 2;

  public static final int D5 = 13;

  public static final int D6 = 22;

  public static final int E = 1;

  public static final int E0 = 15;

  public static final int E1 = 9;

  public static final int E3 = 0;

  public static final int E5 = 14;

  public static final int E6 = 23;

  public static final int F = 2;

  public static final int F0 = 16;

  public static final int F1 = 10;

  public static final int F3 = 1;

  public static final int F4 = 0;

  public static final int F5 = 15;

  public static final int F6 = 24;

  public static final int G = 3;

  public static final int G0 = 17;

  public static final int G1 = 11;

  public static final int G3 = 2;

  public static final int G5 = 16;

  public static final int G6 = 25;

  public static final int H = 4;

  public static final int H0 = 18;

  public static final int H1 = 12;

  public static final int H3 = 3;

  public static final int H5 = 17;

  public static final int H6 = 26;

  public static final int I = 5;

  public static final int I0 = 19;

  public static final int I1 = 13;

  public static final int I3 = 4;

  public static final int I4 = 0;

  public static final int I5 = 18;

  public static final int I6 = 27;

  public static final int J = 6;

  public static final int J0 = 20;

  public static final int J1 = 14;

  public static final int J3 = 5;

  public static final int J4 = 1;

  public static final int J5 = 19;

  public static final int J6 = 28;

  /**
   * Nine ids, of which the first, 16843065, is the only one below 2130000000. Like every array in
   * this class, the list is in strictly ascending order. A new id therefore belongs at its sorted
   * place, and each index at or past that place has to grow by one.
   */
  public static final int[] K;

  public static final int K0 = 21;

  public static final int K1 = 15;

  public static final int K3 = 6;

  public static final int K4 = 2;

  public static final int K5 = 20;

  public static final int K6 = 29;

  /**
   * Gets 11 ids whose last three, at positions 8 to 10, are exactly the three ids of H2. The same
   * id 2130969290 is read at index 0 from H2 but at index 8 from this array.
   */
  public static final int[] L;

  public static final int L0 = 22;

  public static final int L1 = 16;

  public static final int L3 = 7;

  public static final int L4 = 3;

  public static final int L5 = 21;

  public static final int L6 = 30;

  /**
   * Gets 12 ids and, like L, starts with 2130968649 and then 2130968938, so indices 0 and 1 read
   * the same ids from both arrays. From index 2 on the two differ: 2130968971 here against
   * 2130969075 in M.
   */
  public static final int[] M;

  public static final int M0 = 23;

  public static final int M3 = 8;

  public static final int M4 = 4;

  public static final int M5 = 22;

  public static final int M6 = 31;

  public static final int N = 0;

  public static final int N0 = 24;

  public static final int N1 = 0;

  public static final int N3 = 9;

  public static final int N4 = 5;

  public static final int N5 = 23;

  public static final int N6 = 32;

  public static final int O = 1;

  public static final int O0 = 25;

  public static final int O1 = 1;

  public static final int O4 = 6;

  public static final int O5 = 24;

  public static final int O6 = 33;

  public static final int P = 2;

  public static final int P0 = 26;

  public static final int P4 = 7;

  public static final int P5 = 25;

  public static final int P6 = 34;

  public static final int Q = 3;

  public static final int Q0 = 27;

  public static final int Q3 = 0;

  public static final int Q4 = 8;

  public static final int Q6 = 35;

  public static final int R = 4;

  public static final int R0 = 28;

  public static final int R3 = 1;

  public static final int R4 = 9;

  public static final int R5 = 0;

  public static final int R6 = 36;

  public static final int S = 5;

  public static final int S0 = 29;

  public static final int S5 = 1;

  public static final int S6 = 37;

  public static final int T = 6;

  public static final int T0 = 30;

  public static final int T3 = 0;

  public static final int T5 = 2;

  public static final int T6 = 38;

  public static final int U = 7;

  public static final int U0 = 31;

  public static final int U3 = 1;

  public static final int U5 = 3;

  public static final int U6 = 39;

  public static final int V = 8;

  public static final int V0 = 32;

  public static final int V2 = 0;

  public static final int V5 = 4;

  public static final int V6 = 40;

  public static final int W = 9;

  public static final int W0 = 33;

  public static final int W3 = 0;

  public static final int W4 = 0;

  public static final int W5 = 5;

  public static final int W6 = 41;

  public static final int X = 10;

  public static final int X0 = 34;

  public static final int X2 = 0;

  public static final int X3 = 1;

  public static final int X4 = 1;

  public static final int X5 = 6;

  public static final int X6 = 42;

  public static final int Y = 11;

  public static final int Y0 = 35;

  public static final int Y2 = 1;

  public static final int Y4 = 2;

  public static final int Y5 = 7;

  public static final int Y6 = 43;

  public static final int Z0 = 36;

  public static final int Z2 = 2;

  public static final int Z3 = 0;

  public static final int Z4 = 3;

  public static final int Z5 = 8;

  public static final int Z6 = 44;

  public static final int a0 = 0;

  public static final int a1 = 37;

  public static final int a3 = 3;

  public static final int a4 = 1;

  public static final int a5 = 4;

  public static final int a6 = 9;

  /**
   * The constants from a7 to h7 climb one by one from 45 to 52. The next one, i7, jumps to 55, so
   * no constant in this run takes 53 or 54, and a neighbour's value cannot be used to work out the
   * next.
   */
  public static final int a7 = 45;

  /**
   * Filled below with a single id, 16842931, which is also the first id of W1 and of P2. Any index
   * other than 0 is out of range for this array.
   */
  public static final int[] b;

  public static final int b0 = 1;

  public static final int b1 = 39;

  public static final int b2 = 0;

  public static final int b3 = 4;

  public static final int b4 = 2;

  public static final int b5 = 5;

  public static final int b6 = 10;

  public static final int b7 = 46;

  public static final int[] c;

  public static final int c0 = 2;

  public static final int c1 = 40;

  public static final int c2 = 1;

  public static final int c3 = 5;

  public static final int c5 = 6;

  public static final int c6 = 12;

  public static final int c7 = 47;

  public static final int[] d;

  public static final int d0 = 3;

  public static final int d1 = 41;

  public static final int d3 = 6;

  public static final int d4 = 0;

  public static final int d5 = 7;

  public static final int d6 = 14;

  public static final int d7 = 48;

  public static final int[] e;

  public static final int e0 = 4;

  public static final int e2 = 0;

  public static final int e3 = 7;

  public static final int e4 = 1;

  public static final int e7 = 49;

  public static final int[] f;

  public static final int f0 = 5;

  public static final int f1 = 0;

  public static final int f2 = 1;

  public static final int f3 = 8;

  public static final int f4 = 2;

  public static final int f6 = 0;

  public static final int f7 = 50;

  public static final int[] g;

  public static final int g0 = 6;

  public static final int g1 = 1;

  public static final int g2 = 2;

  public static final int g3 = 9;

  public static final int g7 = 51;

  public static final int[] h;

  public static final int h0 = 7;

  public static final int h1 = 2;

  public static final int h2 = 3;

  public static final int h3 = 10;

  public static final int h6 = 0;

  public static final int h7 = 52;

  /**
   * Two ids, 16842960 and 16843161. The second is also the first id of j and the only id of h5, so
   * the same id sits at position 1 here and at position 0 in those two arrays.
   */
  public static final int[] i;

  public static final int i0 = 8;

  public static final int i1 = 3;

  public static final int i2 = 4;

  public static final int i3 = 11;

  public static final int i4 = 0;

  public static final int i6 = 1;

  public static final int i7 = 55;

  public static final int[] j;

  public static final int j0 = 9;

  public static final int j1 = 4;

  public static final int j2 = 5;

  public static final int j3 = 12;

  public static final int j6 = 2;

  public static final int j7 = 56;

  /**
   * Eight ids, with 2130968938 at position 3. The same id is at position 12 in a and at position 1
   * in both L and M, which shows that an index only has meaning together with one particular
   * array.
   */
  public static final int[] k;

  public static final int k0 = 10;

  public static final int k1 = 5;

  public static final int k2 = 6;

  public static final int k3 = 13;

  public static final int k6 = 3;

  public static final int k7 = 57;

  public static final int l = 0;

  public static final int l0 = 11;

  public static final int l1 = 6;

  public static final int l2 = 7;

  public static final int l3 = 14;

  public static final int l6 = 4;

  public static final int l7 = 58;

  public static final int m = 1;

  public static final int m2 = 8;

  public static final int m3 = 15;

  public static final int m5 = 0;

  public static final int m6 = 5;

  public static final int m7 = 59;

  public static final int n = 2;

  public static final int n2 = 9;

  public static final int n3 = 16;

  public static final int n5 = 1;

  public static final int n6 = 6;

  public static final int n7 = 60;

  public static final int o = 3;

  public static final int o1 = 0;

  public static final int o2 = 10;

  public static final int o3 = 19;

  public static final int o5 = 2;

  public static final int o6 = 7;

  public static final int o7 = 61;

  public static final int p = 4;

  public static final int p0 = 0;

  public static final int p1 = 1;

  public static final int p2 = 11;

  public static final int p3 = 20;

  public static final int p6 = 8;

  /**
   * An index of 62 fits only arrays with at least 63 entries. Among the arrays here that includes
   * g6, which has exactly 63 so 62 is its last slot, as well as N2 (68), R1 (110), U1 (112) and B
   * (125).
   */
  public static final int p7 = 62;

  public static final int q = 5;

  public static final int q0 = 1;

  public static final int q2 = 12;

  public static final int q5 = 0;

  public static final int q6 = 9;

  public static final int r = 6;

  public static final int r0 = 2;

  public static final int r1 = 0;

  public static final int r2 = 15;

  public static final int r3 = 0;

  public static final int r5 = 1;

  public static final int r6 = 10;

  /**
   * Does not continue the run that ends at p7 = 62. r7, s7 and t7 restart at 0, 1 and 2, so a
   * constant's value cannot be inferred from its neighbours and must be checked against the array
   * it indexes.
   */
  public static final int r7 = 0;

  public static final int s = 7;

  public static final int s0 = 3;

  public static final int s1 = 1;

  public static final int s2 = 16;

  public static final int s3 = 1;

  public static final int s5 = 2;

  public static final int s6 = 11;

  public static final int s7 = 1;

  /**
   * Four ids with 2130969416 absent between the second and third. As a result, 2130969417 sits at
   * position 2 even though it is three above the first id, 2130969414.
   */
  public static final int[] t;

  public static final int t0 = 4;

  public static final int t1 = 2;

  public static final int t3 = 2;

  public static final int t5 = 3;

  public static final int t6 = 12;

  public static final int t7 = 2;

  public static final int[] u;

  public static final int u0 = 5;

  public static final int u2 = 0;

  public static final int u5 = 4;

  public static final int u6 = 13;

  public static final int v = 0;

  public static final int v0 = 6;

  public static final int v1 = 0;

  public static final int v3 = 1;

  public static final int v5 = 5;

  public static final int v6 = 14;

  public static final int w = 1;

  public static final int w0 = 7;

  public static final int w1 = 1;

  public static final int w2 = 0;

  public static final int w3 = 2;

  public static final int w5 = 6;

  public static final int w6 = 15;

  public static final int[] x;

  public static final int x0 = 8;

  public static final int x1 = 2;

  public static final int x2 = 1;

  public static final int x3 = 3;

  public static final int x5 = 7;

  public static final int x6 = 16;

  public static final int[] y;

  public static final int y0 = 9;

  public static final int y1 = 3;

  public static final int y3 = 4;

  public static final int y5 = 8;

  public static final int y6 = 17;

  /**
   * Seven ids starting with 16842804, which also opens A, o0, c4, q7 and v7. Index 0 reads that
   * same id from each of them, but the arrays diverge from index 1 on.
   */
  public static final int[] z;

  public static final int z0 = 10;

  public static final int z1 = 4;

  public static final int z3 = 6;

  public static final int z4 = 0;

  public static final int z5 = 9;

  public static final int z6 = 18;

  /**
   * 13 ids ending with 2130969366 and 2130969369 at positions 11 and 12. V3 holds just that pair,
   * at positions 0 and 1.
   */
  public static final int[] Z;

  /**
   * Holds a single id, so 0 is its only valid index. The same holds for b, c, t2, U2, h4, w4, y4,
   * D4, E4, h5, i5, k5, e6 and B7.
   */
  public static final int[] m0;

  public static final int[] n0;

  public static final int[] o0;

  public static final int[] e1;

  public static final int[] m1;

  public static final int[] n1;

  public static final int[] q1;

  public static final int[] u1;

  public static final int[] M1;

  public static final int[] P1;

  public static final int[] Q1;

  /**
   * R1, S1 and U1 all contain the run 2130969120 to 2130969170 with 2130969162 absent, but they
   * place different numbers of ids ahead of it. The run's first id is at index 53 in R1, 40 in S1
   * and 56 in U1, so an index valid for one of them reads a different id from the others.
   */
  public static final int[] R1;

  public static final int[] S1;

  public static final int[] T1;

  public static final int[] U1;

  public static final int[] V1;

  public static final int[] W1;

  public static final int[] X1;

  public static final int[] Y1;

  public static final int[] Z1;

  public static final int[] a2;

  public static final int[] d2;

  public static final int[] t2;

  public static final int[] v2;

  public static final int[] y2;

  public static final int[] z2;

  public static final int[] A2;

  public static final int[] E2;

  public static final int[] F2;

  public static final int[] G2;

  public static final int[] H2;

  public static final int[] I2;

  public static final int[] J2;

  public static final int[] K2;

  public static final int[] L2;

  public static final int[] M2;

  public static final int[] N2;

  public static final int[] O2;

  public static final int[] P2;

  public static final int[] Q2;

  public static final int[] R2;

  public static final int[] S2;

  public static final int[] T2;

  public static final int[] U2;

  public static final int[] W2;

  public static final int[] q3;

  public static final int[] u3;

  public static final int[] D3;

  public static final int[] O3;

  /**
   * Holds the same two ids as S3, but is built by its own new-array expression, so P3 == S3 is
   * false. A write to an entry of one is not seen through the other.
   */
  public static final int[] P3;

  public static final int[] S3;

  /**
   * Its pair also appears side by side in Z, o0, d2, W2, O3, s4, S4 and g6, at positions that
   * vary. For 2130969366 the index is 11 in Z, 13 in d2, 21 in s4 and 37 in o0.
   */
  public static final int[] V3;

  public static final int[] Y3;

  /**
   * Differs from Y3 only in its first id. Both arrays therefore read 16844159 at index 1 and
   * 2130969179 at index 2.
   */
  public static final int[] c4;

  public static final int[] g4;

  public static final int[] h4;

  public static final int[] j4;

  public static final int[] k4;

  public static final int[] l4;

  public static final int[] m4;

  public static final int[] n4;

  public static final int[] o4;

  public static final int[] p4;

  public static final int[] q4;

  public static final int[] r4;

  public static final int[] s4;

  public static final int[] t4;

  public static final int[] u4;

  public static final int[] v4;

  public static final int[] w4;

  public static final int[] x4;

  public static final int[] y4;

  public static final int[] A4;

  public static final int[] B4;

  public static final int[] C4;

  public static final int[] D4;

  public static final int[] E4;

  public static final int[] G4;

  public static final int[] H4;

  /**
   * Overlaps n0 without matching its positions. 2130968817 is at index 10 in n0 but at index 3
   * here, because this array starts at 2130968814 and also keeps 2130968816, which n0 lacks.
   */
  public static final int[] S4;

  public static final int[] T4;

  public static final int[] U4;

  public static final int[] V4;

  public static final int[] e5;

  public static final int[] f5;

  /**
   * Gets the same six ids, in the same order, as h, so any index from 0 to 5 reads equal values
   * from both. They are still two distinct arrays.
   */
  public static final int[] g5;

  public static final int[] h5;

  public static final int[] i5;

  public static final int[] j5;

  public static final int[] k5;

  public static final int[] l5;

  public static final int[] p5;

  public static final int[] Q5;

  public static final int[] e6;

  public static final int[] g6;

  public static final int[] q7;

  public static final int[] u7;

  public static final int[] v7;

  public static final int[] w7;

  public static final int[] x7;

  public static final int[] y7;

  public static final int[] z7;

  public static final int[] A7;

  public static final int[] B7;

  /**
   * Three ids. Its first, 16842960, also opens i, f5 and x7, and it is the second entry of j4.
   */
  public static final int[] C7;

  static {
    // Runs once, when the class is initialized. Reading an array field from elsewhere triggers
    // this, while reading an int constant does not. No initializer here reads another field of
    // this class, so the order of these assignments does not change any result.
    a = new int[] { 
        2130968640, 2130968647, 2130968648, 2130968808, 2130968809, 2130968810, 2130968811, 2130968812, 
        2130968813, 2130968883, 2130968904, 2130968905, 2130968938, 2130969035, 2130969042, 2130969048, 
        2130969049, 2130969052, 2130969065, 2130969083, 2130969200, 2130969268, 2130969323, 2130969330, 
        2130969331, 2130969427, 2130969430, 2130969524, 2130969537 };
    b = new int[] { 16842931 };
    c = new int[] { 16843071 };
    // Empty array: a loop over it does nothing, and any index, 0 included, throws
    // ArrayIndexOutOfBoundsException. It is still non-null, so code that checks its length needs
    // no null test.
    d = new int[0];
    e = new int[] { 2130968640, 2130968647, 2130968769, 2130969035, 2130969430, 2130969537 };
    f = new int[] { 2130968959, 2130969071 };
    g = new int[] { 
        16842994, 2130968694, 2130968695, 2130969188, 2130969189, 2130969263, 2130969378, 2130969380 };
    h = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    i = new int[] { 16842960, 16843161 };
    j = new int[] { 16843161, 16843849, 16843850, 16843851 };
    k = new int[] { 
        16842964, 16843919, 16844096, 2130968938, 2130968960, 2130969176, 2130969177, 2130969420 };
    t = new int[] { 2130969414, 2130969415, 2130969417, 2130969418 };
    u = new int[] { 2130969174, 2130969175 };
    x = new int[] { 16843033, 2130969403, 2130969522, 2130969523 };
    y = new int[] { 16843074, 2130969518, 2130969519, 2130969520 };
    z = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
    // Position 0 is 16842804, and positions 1 to 5 are five consecutive ids from 2130968631 to
    // 2130968635. For that stretch the index equals the id minus 2130968630; for example,
    // 2130968633 is at 3.
    A = new int[] { 
        16842804, 2130968631, 2130968632, 2130968633, 2130968634, 2130968635, 2130968920, 2130968921, 
        2130968922, 2130968923, 2130968925, 2130968926, 2130968927, 2130968928, 2130968987, 2130969009, 
        2130969017, 2130969105, 2130969179, 2130969472, 2130969501 };
    // Rows of eight, with five ids in the last row, give 15 × 8 + 5 = 125 entries. The row breaks
    // are only layout; indices count through the flat sequence.
    B = new int[] { 
        16842839, 16842926, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 
        2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968591, 
        2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 
        2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 
        2130968611, 2130968612, 2130968613, 2130968614, 2130968615, 2130968630, 2130968670, 2130968687, 
        2130968688, 2130968689, 2130968690, 2130968691, 2130968697, 2130968698, 2130968718, 2130968727, 
        2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968790, 
        2130968791, 2130968798, 2130968823, 2130968901, 2130968902, 2130968903, 2130968906, 2130968908, 
        2130968931, 2130968933, 2130968935, 2130968936, 2130968937, 2130969048, 2130969063, 2130969184, 
        2130969185, 2130969186, 2130969187, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 
        2130969195, 2130969196, 2130969197, 2130969198, 2130969297, 2130969298, 2130969299, 2130969322, 
        2130969324, 2130969335, 2130969338, 2130969339, 2130969340, 2130969357, 2130969358, 2130969359, 
        2130969360, 2130969400, 2130969401, 2130969438, 2130969483, 2130969485, 2130969486, 2130969487, 
        2130969489, 2130969490, 2130969491, 2130969492, 2130969496, 2130969497, 2130969539, 2130969540, 
        2130969541, 2130969542, 2130969582, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 
        2130969602, 2130969603, 2130969604, 2130969605, 2130969606 };
    C = new int[] { 
        2130968641, 2130968651, 2130968653, 2130969050, 2130969234, 2130969273, 2130969581 };
    K = new int[] { 
        16843065, 2130969040, 2130969066, 2130969244, 2130969371, 2130969373, 2130969550, 2130969553, 
        2130969555 };
    L = new int[] { 
        2130968649, 2130968938, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130969043, 
        2130969290, 2130969292, 2130969293 };
    M = new int[] { 
        2130968649, 2130968938, 2130969075, 2130969078, 2130969080, 2130969081, 2130969084, 2130969096, 
        2130969097, 2130969098, 2130969104, 2130969241 };
    Z = new int[] { 
        16843840, 2130968649, 2130968660, 2130968661, 2130968662, 2130968663, 2130968664, 2130968666, 
        2130968667, 2130968668, 2130969029, 2130969366, 2130969369 };
    m0 = new int[] { 2130968616 };
    n0 = new int[] { 
        16843071, 16843072, 2130968708, 2130968709, 2130968710, 2130968712, 2130968713, 2130968714, 
        2130968814, 2130968815, 2130968817, 2130968818, 2130968820 };
    // 42 ids: seven below 2130000000 first, then 35 larger ones. That gives five rows of eight
    // plus a final two, so its last valid position is 41.
    o0 = new int[] { 
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968721, 
        2130968722, 2130968725, 2130968726, 2130968728, 2130968729, 2130968730, 2130968732, 2130968733, 
        2130968734, 2130968735, 2130968736, 2130968737, 2130968738, 2130968743, 2130968744, 2130968745, 
        2130968747, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 
        2130968949, 2130969041, 2130969053, 2130969057, 2130969347, 2130969366, 2130969369, 2130969375, 
        2130969498, 2130969503 };
    e1 = new int[] { 
        2130968720, 2130968739, 2130968740, 2130968741, 2130969364, 2130969381, 2130969382 };
    m1 = new int[] { 2130969067, 2130969069, 2130969070 };
    n1 = new int[] { 2130968758, 2130968761 };
    q1 = new int[] { 2130968759, 2130969226, 2130969365 };
    u1 = new int[] { 
        2130968773, 2130968774, 2130968821, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 
        2130968967, 2130968968, 2130969237, 2130969352, 2130969354, 2130969421, 2130969524, 2130969525, 
        2130969538 };
    M1 = new int[] { 2130969118, 2130969119 };
    P1 = new int[] { 16843173, 16843551, 2130968617 };
    Q1 = new int[] { 16843015, 2130968692, 2130968699, 2130968700 };
    // The first three rows hold eight ids and the later rows six, ending with a row of two. Only
    // the flat order counts, giving 110 ids and positions 0 to 109.
    R1 = new int[] { 
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 
        16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 
        16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 
        16843702, 16843770, 16843840, 2130968621, 2130968655, 2130968656, 
        2130968657, 2130968717, 2130968803, 2130968804, 2130968919, 2130968989, 
        2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 
        2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 
        2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969120, 
        2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 
        2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 
        2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 
        2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 
        2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 
        2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 
        2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969163, 
        2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 
        2130969170, 2130969257, 2130969258, 2130969305, 2130969312, 2130969559, 
        2130969561, 2130969583 };
    S1 = new int[] { 
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 
        16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968655, 2130968656, 
        2130968657, 2130968717, 2130968800, 2130968803, 2130968804, 2130968989, 2130968990, 2130968991, 
        2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 
        2130969000, 2130969001, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969112, 
        2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 
        2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 
        2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 
        2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 
        2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 
        2130969160, 2130969161, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 
        2130969169, 2130969170, 2130969173 };
    T1 = new int[] { 2130968806, 2130969316 };
    // Equals R1 with 16843189, 16843190 and 2130968899 added and 2130969583 removed. This gives
    // 112 ids. Because all three additions come before 2130969120, that id moves from index 53 in
    // R1 to 56 here.
    U1 = new int[] { 
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 
        16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 
        16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 
        16843560, 16843701, 16843702, 16843770, 16843840, 2130968621, 
        2130968655, 2130968656, 2130968657, 2130968717, 2130968803, 2130968804, 
        2130968899, 2130968919, 2130968989, 2130968990, 2130968991, 2130968992, 
        2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 
        2130968999, 2130969000, 2130969001, 2130969003, 2130969004, 2130969005, 
        2130969006, 2130969007, 2130969120, 2130969121, 2130969122, 2130969123, 
        2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 
        2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 
        2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 
        2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 
        2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 
        2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 
        2130969160, 2130969161, 2130969163, 2130969164, 2130969165, 2130969166, 
        2130969167, 2130969168, 2130969169, 2130969170, 2130969257, 2130969258, 
        2130969305, 2130969312, 2130969559, 2130969561 };
    V1 = new int[] { 2130969101, 2130969419 };
    W1 = new int[] { 
        16842931, 2130969115, 2130969116, 2130969117, 2130969162, 2130969171, 2130969172 };
    X1 = new int[] { 
        2130968629, 2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968882, 2130968884, 
        2130968885 };
    Y1 = new int[] { 
        2130968627, 2130968628, 2130968654, 2130968776, 2130968924, 2130969027, 2130969399, 2130969506 };
    Z1 = new int[] { 
        2130968772, 2130968938, 2130968969, 2130969041, 2130969375, 2130969379 };
    a2 = new int[] { 2130968658, 2130968659 };
    d2 = new int[] { 
        16842766, 2130968649, 2130968650, 2130968669, 2130968938, 2130968949, 2130968976, 2130968977, 
        2130969041, 2130969051, 2130969236, 2130969329, 2130969347, 2130969366, 2130969369, 2130969375, 
        2130969577 };
    // A one-id array whose only id, 2130968658, is also the first id of a2. Index 0 therefore
    // reads the same value from both.
    t2 = new int[] { 2130968658 };
    v2 = new int[] { 2130969092, 2130969181 };
    y2 = new int[] { 
        2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969015 };
    z2 = new int[] { 
        16844082, 16844083, 16844095, 16844143, 16844144, 2130969008, 2130969016, 2130969017, 
        2130969018, 2130969566 };
    A2 = new int[] { 16843017, 16843264, 2130969025 };
    E2 = new int[] { 
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 
        16844048, 16844049, 16844050, 16844051 };
    F2 = new int[] { 16843173, 16844052 };
    G2 = new int[] { 
        2130968619, 2130968686, 2130968822, 2130968874, 2130969288, 2130969348, 2130969349, 2130969350, 
        2130969591 };
    H2 = new int[] { 2130969290, 2130969292, 2130969293 };
    I2 = new int[] { 
        16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 
        16843559, 16843560, 16843770, 16843840, 2130968876, 2130969026, 2130969257, 2130969259, 
        2130969559, 2130969561 };
    J2 = new int[] { 
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 
        16843770, 16843840, 2130968876, 2130969026, 2130969257, 2130969259, 2130969559, 2130969561, 
        2130969593, 2130969594, 2130969595, 2130969596 };
    K2 = new int[] { 
        2130968876, 2130968919, 2130969026, 2130969099, 2130969259, 2130969305, 2130969307, 2130969308, 
        2130969309, 2130969310, 2130969383, 2130969559 };
    // Shares its first 16 ids with J2 but then has 2130969592, which J2 lacks. As a result,
    // 2130969593 is at index 17 here and at index 16 in J2.
    L2 = new int[] { 
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 
        16843770, 16843840, 2130968876, 2130969026, 2130969257, 2130969259, 2130969559, 2130969561, 
        2130969592, 2130969593, 2130969594, 2130969595 };
    M2 = new int[] { 
        2130969026, 2130969259, 2130969260, 2130969261, 2130969275, 2130969277, 2130969278, 2130969563, 
        2130969564, 2130969565 };
    N2 = new int[] { 
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 
        16843702, 2130968655, 2130968656, 2130968657, 2130968717, 2130968803, 2130968804, 2130969120, 
        2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 
        2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 
        2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 
        2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969152, 2130969153, 
        2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 
        2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 
        2130969235, 2130969239, 2130969243, 2130969247 };
    O2 = new int[] { 
        16842927, 16842948, 16843046, 16843047, 16843048, 2130968905, 2130968907, 2130969240, 
        2130969374 };
    P2 = new int[] { 16842931, 16842996, 16842997, 16843137 };
    Q2 = new int[] { 2130969064, 2130969068 };
    R2 = new int[] { 16843436, 16843437 };
    S2 = new int[] { 2130968642, 2130968643, 2130968644, 2130968645 };
    T2 = new int[] { 2130969203, 2130969204, 2130969205, 2130969206, 2130969207 };
    // Its single id, 16843296, is also at index 2 in G4.
    U2 = new int[] { 16843296 };
    W2 = new int[] { 
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968649, 2130968650, 
        2130968830, 2130968938, 2130969052, 2130969054, 2130969055, 2130969056, 2130969058, 2130969059, 
        2130969347, 2130969366, 2130969369, 2130969423, 2130969424 };
    q3 = new int[] { 2130968719, 2130969364, 2130969382 };
    u3 = new int[] { 
        16843277, 2130968889, 2130968890, 2130968891, 2130968892, 2130969271, 2130969337, 2130969607, 
        2130969608, 2130969609 };
    D3 = new int[] { 
        16843191, 16843192, 16843193, 16843194, 2130969076, 2130969085, 2130969086, 2130969093, 
        2130969094, 2130969098 };
    O3 = new int[] { 
        16843237, 2130968711, 2130968721, 2130968723, 2130968724, 2130968725, 2130969347, 2130969366, 
        2130969369, 2130969416, 2130969423, 2130969424 };
    P3 = new int[] { 2130968699, 2130969578 };
    // Same contents as P3 on the line above, as a separate array.
    S3 = new int[] { 2130968699, 2130969578 };
    V3 = new int[] { 2130969366, 2130969369 };
    Y3 = new int[] { 16843958, 16844159, 2130969179 };
    c4 = new int[] { 16842804, 16844159, 2130969179 };
    g4 = new int[] { 2130968760, 2130969100 };
    h4 = new int[] { 2130969267 };
    j4 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
    k4 = new int[] { 
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 
        16843234, 16843235, 16843236, 16843237, 16843375, 2130968590, 2130968608, 2130968610, 
        2130968618, 2130968807, 2130969058, 2130969059, 2130969274, 2130969372, 2130969544 };
    l4 = new int[] { 
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969328, 
        2130969425 };
    m4 = new int[] { 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253 };
    n4 = new int[] { 2130968621, 2130968919, 2130969256, 2130969258, 2130969305, 2130969559 };
    o4 = new int[] { 2130969276, 2130969279 };
    p4 = new int[] { 
        2130968624, 2130968875, 2130969112, 2130969254, 2130969257, 2130969376 };
    q4 = new int[] { 2130968893, 2130969113 };
    r4 = new int[] { 2130969469, 2130969470, 2130969471 };
    s4 = new int[] { 
        16842964, 16842973, 16843039, 2130968938, 2130969034, 2130969075, 2130969077, 2130969079, 
        2130969080, 2130969081, 2130969082, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 
        2130969090, 2130969091, 2130969095, 2130969098, 2130969241, 2130969366, 2130969369 };
    t4 = new int[] { 2130968756, 2130969467 };
    u4 = new int[] { 
        2130968916, 2130968917, 2130968918, 2130969178, 2130969231, 2130969238, 2130969262, 2130969270, 
        2130969280, 2130969546, 2130969547, 2130969548 };
    v4 = new int[] { 16843126, 16843465, 2130969287 };
    w4 = new int[] { 2130969413 };
    x4 = new int[] { 16842972, 16843551, 2130969151, 2130969257, 2130969583 };
    y4 = new int[] { 2130969226 };
    A4 = new int[] { 2130969245, 2130969580 };
    B4 = new int[] { 2130969289, 2130969295 };
    C4 = new int[] { 
        16842948, 16842987, 16842993, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 
        2130969114, 2130969346, 2130969398, 2130969405 };
    D4 = new int[] { 2130969072 };
    E4 = new int[] { 2130968665 };
    G4 = new int[] { 
        16842970, 16843039, 16843296, 16843364, 2130968762, 2130968799, 2130968895, 2130969030, 
        2130969060, 2130969111, 2130969333, 2130969334, 2130969355, 2130969356, 2130969426, 2130969434, 
        2130969584 };
    H4 = new int[] { 
        2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968831, 2130968832, 2130968833, 
        2130968834, 2130968835 };
    S4 = new int[] { 
        2130968814, 2130968815, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130969366, 
        2130969369, 2130969423, 2130969424 };
    T4 = new int[] { 
        16842766, 16842788, 16843078, 16843486, 16843487, 2130969032, 2130969033, 2130969102, 
        2130969103, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 
        2130969392, 2130969393, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969515, 
        2130969516, 2130969517, 2130969521, 2130969550, 2130969551, 2130969552, 2130969554 };
    U4 = new int[] { 2130969394, 2130969395, 2130969396 };
    V4 = new int[] { 
        16843039, 2130968609, 2130968622, 2130968646, 2130968649, 2130968650, 2130968938, 2130969232 };
    e5 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969323 };
    f5 = new int[] { 16842960, 2130968805 };
    // Equal element by element to h, built as its own array.
    g5 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    h5 = new int[] { 16843161 };
    i5 = new int[] { 2130968896 };
    j5 = new int[] { 
        16843044, 16843045, 16843074, 2130969377, 2130969402, 2130969436, 2130969437, 2130969439, 
        2130969512, 2130969513, 2130969514, 2130969549, 2130969556, 2130969557 };
    k5 = new int[] { 2130969578 };
    l5 = new int[] { 16842754, 16842994, 16843087 };
    // 26 ids running from 2130969440 to 2130969466 with 2130969463 absent. Up to 2130969462 the
    // index is the id minus 2130969440; from 2130969464 on it is one less, so 2130969464 sits at
    // 23, not 24.
    p5 = new int[] { 
        2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 
        2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 
        2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969464, 
        2130969465, 2130969466 };
    Q5 = new int[] { 
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 
        16843107, 16843108, 16843692, 16844165, 2130969009, 2130969017, 2130969472, 2130969501 };
    e6 = new int[] { 2130969499 };
    // Exactly 63 ids, so 62 is its last valid index. An index of 63 or more read against it
    // throws.
    g6 = new int[] { 
        16842766, 16842906, 16843088, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 
        2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968836, 2130968837, 
        2130968838, 2130968839, 2130968840, 2130968841, 2130968941, 2130968942, 2130968943, 2130968944, 
        2130968945, 2130968946, 2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 
        2130968957, 2130968961, 2130969036, 2130969037, 2130969038, 2130969039, 2130969044, 2130969045, 
        2130969046, 2130969047, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969313, 
        2130969314, 2130969315, 2130969325, 2130969326, 2130969327, 2130969366, 2130969369, 2130969408, 
        2130969409, 2130969410, 2130969411, 2130969412, 2130969431, 2130969432, 2130969433 };
    q7 = new int[] { 16842804, 2130968947, 2130968948 };
    u7 = new int[] { 
        16842927, 16843072, 2130968693, 2130968770, 2130968771, 2130968808, 2130968809, 2130968810, 
        2130968811, 2130968812, 2130968813, 2130969200, 2130969201, 2130969233, 2130969241, 2130969265, 
        2130969266, 2130969323, 2130969427, 2130969428, 2130969429, 2130969524, 2130969526, 2130969527, 
        2130969528, 2130969529, 2130969530, 2130969531, 2130969535, 2130969536 };
    // Seven ids, with 16843071 and 16843072 at positions 3 and 4. The same pair sits at 0 and 1 in
    // n0, so the two arrays need different index values for the same ids.
    v7 = new int[] { 16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968649 };
    w7 = new int[] { 
        16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 
        16843560, 16843770, 16843840 };
    x7 = new int[] { 
        16842960, 2130968636, 2130968801, 2130968802, 2130968934, 2130969113, 2130969255, 2130969305, 
        2130969406, 2130969558, 2130969560 };
    y7 = new int[] { 2130968805, 2130969342, 2130969343, 2130969344, 2130969345 };
    z7 = new int[] { 16842752, 16842970, 2130969291, 2130969294, 2130969504 };
    // 2130968649 and 2130968650 sit at positions 1 and 2 here and in d2, but at 4 and 5 in V4 and
    // at 6 and 7 in W2.
    A7 = new int[] { 16842964, 2130968649, 2130968650 };
    B7 = new int[] { 16842948 };
    // Last assignment of the block. Java's definite-assignment rule for blank finals guarantees
    // that, once it completes, every array field of the class refers to an array built here.
    C7 = new int[] { 16842960, 16842994, 16842995 };
  }
}
