/*
 * h() builds the member list for the class descriptor b held by the b6.h_2 superclass: one
 * function under CLONE_NAME, set up by c1 with that class's B0() receiver, a return type derived
 * from it through Y5.e.e, OPEN modality and the n5.o_2.c visibility.
 */
package app.builtins;

import I4.z_2;

import i6.C_2;

import java.util.List;

import n5.M_2;
import n5.N_2;
import n5.x_2;

import q5.L_2;
import q5.v_2;

public final class CloneFunctions extends b6.h_2 {
    public static final R5.e CLONE_NAME = R5.e.e("clone");

    public CloneFunctions(h6.k_2 storageManager, q5.c_2 klass) {
        super(storageManager, klass);
    }

    @Override
    public List h() {
        N_2 noSource = M_2.p;
        q5.c_2 classDescriptor = this.b;
        // Built with the owning class, the clone name, kind 1 and the source element above.
        L_2 cloneFunction = L_2.a1(classDescriptor, CloneFunctions.CLONE_NAME, 1, noSource);
        v_2 thisReceiver = classDescriptor.B0();
        C_2 returnType = Y5.e.e(classDescriptor).e();
        x_2 modality = x_2.OPEN;
        B5.q_2 protectedVisibility = n5.o_2.c;
        z_2 noParameters = z_2.q;
        // The one z_2.q value fills all three list slots, and the first argument stays null.
        cloneFunction.c1(null, thisReceiver, noParameters, noParameters, noParameters, returnType, modality, protectedVisibility);
        List result = I4.v_2.Q(cloneFunction);
        return result;
    }
}
