/*
 * Builds thirty-two Compose lambda wrappers once, when the class is initialized, and exposes them
 * as shared static constants. Each wrapper pairs a fixed integer key with a body taken from one of
 * three places: a constant on ButtonStylesLambdas, a constant on ButtonStylesSlotLambdas, or the
 * INSTANCE singleton of a dedicated ButtonStylesLambdaN class. Every field is final, so nothing
 * changes after initialization.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Declared abstract and given only static members, so callers reach the constants through the
 * class name rather than through an instance.
 */
public abstract class ButtonStyles {
    /**
     * Fields are listed in text order (1, 10, 11, ..., 19, 2, 20, ...) rather than numeric order.
     * Declaration order has no effect, because every value is assigned in the static block below.
     */
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda10;
    public static final ComposableLambda lambda11;
    public static final ComposableLambda lambda12;
    public static final ComposableLambda lambda13;
    public static final ComposableLambda lambda14;
    public static final ComposableLambda lambda15;
    public static final ComposableLambda lambda16;
    public static final ComposableLambda lambda17;
    public static final ComposableLambda lambda18;
    public static final ComposableLambda lambda19;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda20;
    public static final ComposableLambda lambda21;
    public static final ComposableLambda lambda22;
    public static final ComposableLambda lambda23;
    public static final ComposableLambda lambda24;
    public static final ComposableLambda lambda25;
    public static final ComposableLambda lambda26;
    public static final ComposableLambda lambda27;
    public static final ComposableLambda lambda28;
    public static final ComposableLambda lambda29;
    public static final ComposableLambda lambda3;
    public static final ComposableLambda lambda30;
    public static final ComposableLambda lambda31;
    public static final ComposableLambda lambda32;
    public static final ComposableLambda lambda4;
    public static final ComposableLambda lambda5;
    public static final ComposableLambda lambda6;
    public static final ComposableLambda lambda7;
    public static final ComposableLambda lambda8;
    public static final ComposableLambda lambda9;

    static {
        // Each call passes a distinct integer key, false for the tracking flag, and the body
        // object. The Compose runtime uses the key to identify that lambda, so the keys must stay
        // distinct. The assignments are independent of each other, so their order in this block
        // does not matter.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(1471770965, false, ButtonStylesLambdas.LAMBDA_1);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(692149614, false, ButtonStylesSlotLambdas.LAMBDA_2);
        lambda3 = ComposableLambdaKt.composableLambdaInstance(928319437, false, ButtonStylesSlotLambdas.LAMBDA_3);
        lambda4 = ComposableLambdaKt.composableLambdaInstance(1055356492, false, ButtonStylesLambdas.LAMBDA_4);
        lambda5 = ComposableLambdaKt.composableLambdaInstance(-836452315, false, ButtonStylesSlotLambdas.LAMBDA_5);
        lambda6 = ComposableLambdaKt.composableLambdaInstance(352760653, false, ButtonStylesLambdas.LAMBDA_6);
        lambda7 = ComposableLambdaKt.composableLambdaInstance(-995372917, false, ButtonStylesLambdas.LAMBDA_7);
        lambda8 = ComposableLambdaKt.composableLambdaInstance(-1539048154, false, ButtonStylesSlotLambdas.LAMBDA_8);
        // Entries 9, 10, 11, 27, 29, 30 and 32 take their body from a dedicated class's INSTANCE
        // singleton instead of a constant on one of the two holder classes. The wrapper treats
        // both kinds of body the same way.
        lambda9 = ComposableLambdaKt.composableLambdaInstance(-1321435490, false, ButtonStylesLambda9.INSTANCE);
        lambda10 = ComposableLambdaKt.composableLambdaInstance(-1669841891, false, ButtonStylesLambda10.INSTANCE);
        lambda11 = ComposableLambdaKt.composableLambdaInstance(-183120656, false, ButtonStylesLambda11.INSTANCE);
        lambda12 = ComposableLambdaKt.composableLambdaInstance(877587031, false, ButtonStylesLambdas.LAMBDA_12);
        lambda13 = ComposableLambdaKt.composableLambdaInstance(605532437, false, ButtonStylesLambdas.LAMBDA_13);
        lambda14 = ComposableLambdaKt.composableLambdaInstance(1072981360, false, ButtonStylesSlotLambdas.LAMBDA_14);
        lambda15 = ComposableLambdaKt.composableLambdaInstance(936954063, false, ButtonStylesSlotLambdas.LAMBDA_15);
        lambda16 = ComposableLambdaKt.composableLambdaInstance(-41115272, false, ButtonStylesLambdas.LAMBDA_16);
        lambda17 = ComposableLambdaKt.composableLambdaInstance(431224374, false, ButtonStylesLambdas.LAMBDA_17);
        lambda18 = ComposableLambdaKt.composableLambdaInstance(-820736623, false, ButtonStylesSlotLambdas.LAMBDA_18);
        lambda19 = ComposableLambdaKt.composableLambdaInstance(467786723, false, ButtonStylesLambdas.LAMBDA_19);
        lambda20 = ComposableLambdaKt.composableLambdaInstance(1357086660, false, ButtonStylesLambdas.LAMBDA_20);
        lambda21 = ComposableLambdaKt.composableLambdaInstance(-1105828050, false, ButtonStylesLambdas.LAMBDA_21);
        lambda22 = ComposableLambdaKt.composableLambdaInstance(405821259, false, ButtonStylesLambdas.LAMBDA_22);
        lambda23 = ComposableLambdaKt.composableLambdaInstance(23583292, false, ButtonStylesLambdas.LAMBDA_23);
        lambda24 = ComposableLambdaKt.composableLambdaInstance(-79712902, false, ButtonStylesLambdas.LAMBDA_24);
        lambda25 = ComposableLambdaKt.composableLambdaInstance(1080566037, false, ButtonStylesSlotLambdas.LAMBDA_25);
        lambda26 = ComposableLambdaKt.composableLambdaInstance(-1118565708, false, ButtonStylesSlotLambdas.LAMBDA_26);
        lambda27 = ComposableLambdaKt.composableLambdaInstance(-1145643483, false, ButtonStylesLambda27.INSTANCE);
        lambda28 = ComposableLambdaKt.composableLambdaInstance(-1608819406, false, ButtonStylesLambdas.LAMBDA_28);
        lambda29 = ComposableLambdaKt.composableLambdaInstance(-1877989201, false, ButtonStylesLambda29.INSTANCE);
        lambda30 = ComposableLambdaKt.composableLambdaInstance(-1625461155, false, ButtonStylesLambda30.INSTANCE);
        lambda31 = ComposableLambdaKt.composableLambdaInstance(-1804677791, false, ButtonStylesLambdas.LAMBDA_31);
        // After this last assignment, all thirty-two fields hold a wrapper, since each field gets
        // exactly one value in this block.
        lambda32 = ComposableLambdaKt.composableLambdaInstance(-1554967682, false, ButtonStylesLambda32.INSTANCE);
    }
}
