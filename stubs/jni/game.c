/* Stand-in for the game's native library "game" (the cocos2d-x engine, not available): the two
 * natives behind com.fenvetor.chess.JavaCallCpp, each printing one line on stdout. */
#include <stdio.h>

void Java_com_fenvetor_chess_JavaCallCpp_setPayResult(void *env, void *cls, double num, int type) {
	printf("setPayResult %.2f %d\n", num, type);
	fflush(stdout);
}

void Java_com_fenvetor_chess_JavaCallCpp_exitGame(void *env, void *cls) {
	printf("exitGame\n");
	fflush(stdout);
}
