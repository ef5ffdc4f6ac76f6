JDK := $(realpath $(dir $(realpath $(shell which javac)))..)
JAVAC := javac -encoding UTF-8 -cp build -d build

all:
	mkdir -p build
	gcc -shared -fPIC -I$(JDK)/include -I$(JDK)/include/linux -o build/libApiSafe.so src/main/c/ApiSafe.c -lcrypto
	$(JAVAC) src/main/java/com/soltalor/apisafe/ApiSafe.java

test: all
	$(JAVAC) src/test/java/com/soltalor/apisafe/ApiSafeTest.java
	java -cp build -Djava.library.path=build com.soltalor.apisafe.ApiSafeTest
