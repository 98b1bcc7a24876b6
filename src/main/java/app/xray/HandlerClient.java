/*
 * Sends hand-encoded protobuf requests to the HandlerService of the gRPC server reached through
 * XrayChannel, as blocking unary calls. The constructor chains builders through next() for each
 * method name, and only the AlterOutbound descriptor is kept in handlerMethod. setVlessRoute nests
 * three messages, sends them with that descriptor, and logs the outcome under logTag. It never
 * throws to its caller.
 */
package app.xray;

import io.grpc.CallOptions;
import io.grpc.MethodDescriptor;
import io.grpc.stub.ClientCalls;

import io.github.aakira.napier.Napier;

public final class HandlerClient {
    public final XrayChannel channelHolder;
    public final MethodDescriptor handlerMethod;
    public final String logTag;

    public HandlerClient(XrayChannel channel) {
        this.channelHolder = channel;
        this.logTag = "XrayHandlerClient";
        // The same raw-bytes marshaller serves requests and responses, so payloads are built by
        // hand with ProtoBuffer.
        BytesMarshaller marshaller = BytesMarshaller.INSTANCE;
        MethodDescriptor.Builder newBuilder = MethodDescriptor.newBuilder();
        MethodDescriptor.MethodType methodType = MethodDescriptor.MethodType.UNARY;
        // Each step builds the previous descriptor and starts the next; the last one (AlterOutbound) is kept
        this.handlerMethod = next(next(next(next(next(next(next(next(newBuilder.setType(methodType).setFullMethodName("xray.app.proxyman.command.HandlerService/AddInbound"), 
                marshaller, marshaller, methodType, "xray.app.proxyman.command.HandlerService/RemoveInbound"), marshaller, marshaller, methodType,
                "xray.app.proxyman.command.HandlerService/AlterInbound"), marshaller, marshaller, methodType, "xray.app.proxyman.command.HandlerService/ListInbounds"),
                marshaller, marshaller, methodType, "xray.app.proxyman.command.HandlerService/GetInboundUsers"), marshaller, marshaller, methodType, 
                "xray.app.proxyman.command.HandlerService/GetInboundUsersCount"), marshaller, marshaller, methodType, "xray.app.proxyman.command.HandlerService/AddOutbound"),
                 marshaller, marshaller, methodType, "xray.app.proxyman.command.HandlerService/RemoveOutbound"), marshaller, marshaller, methodType,
                  "xray.app.proxyman.command.HandlerService/AlterOutbound").setRequestMarshaller(marshaller).setResponseMarshaller(marshaller).build();
        MethodDescriptor.newBuilder().setType(methodType).setFullMethodName("xray.app.proxyman.command.HandlerService/ListOutbounds")
            .setRequestMarshaller(marshaller).setResponseMarshaller(marshaller).build();
    }

    /**
     * Builds three nested messages. The inner one is {1: country, 2: 5}. The operation wraps it as
     * {1: operation type name, 2: inner}. The request is {1: outboundTag, 2: operation}.
     * writeBytes always uses field 2.
     */
    public final void setVlessRoute(String outboundTag, String country) {
        ProtoBuffer protoBuffer = new ProtoBuffer();
        protoBuffer.writeString(1, country);
        // For country "US", the inner bytes are 0x0A 0x02 'U' 'S' 0x10 0x05. The tag 10 is field 1
        // with wire type 2, and 16 is field 2 with wire type 0.
        protoBuffer.writeVarint(2, 5);
        byte[] byteArray = protoBuffer.toByteArray();
        ProtoBuffer protoBuffer2 = new ProtoBuffer();
        protoBuffer2.writeString(1, "xray.app.proxyman.command.SetVlessRouteOperation");
        protoBuffer2.writeBytes(byteArray);
        byte[] byteArray2 = protoBuffer2.toByteArray();
        try {
            ProtoBuffer protoBuffer3 = new ProtoBuffer();
            protoBuffer3.writeString(1, outboundTag);
            protoBuffer3.writeBytes(byteArray2);
            byte[] request = protoBuffer3.toByteArray();
            // Blocks until the server replies. The returned response bytes are not read.
            ClientCalls.blockingUnaryCall(this.channelHolder.getChannel(), this.handlerMethod, CallOptions.DEFAULT, request);
        } catch (Exception e) {
            String str = this.logTag;
            Napier.INSTANCE.e("Failed to alter outbound '" + outboundTag + "': " + e.getMessage(), e, str);
            return;
        }
        String str2 = this.logTag;
        Napier.INSTANCE.i("Set VLESS route on '" + outboundTag + "': country=" + country + ", hops=5", (Throwable) null, str2);
    }

    /** Builds the descriptor in progress and starts the next one. */
    private static MethodDescriptor.Builder next(MethodDescriptor.Builder builder, MethodDescriptor.Marshaller request, MethodDescriptor.Marshaller response, MethodDescriptor.MethodType type, String name) {
        // Builds the finished descriptor, then starts a new builder for the next name with the
        // given type.
        builder.setRequestMarshaller(request).setResponseMarshaller(response).build();
        return MethodDescriptor.newBuilder().setType(type).setFullMethodName(name);
    }
}
