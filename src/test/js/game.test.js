// Runs the game page's own script with a recording Android bridge and plays its last moves.
const test = require('node:test');
const assert = require('node:assert');
const fs = require('node:fs');
const vm = require('node:vm');

function page() {
	const html = fs.readFileSync(__dirname + '/../../main/assets/index.html', 'utf8');
	const handlers = {};
	const calls = [];
	const context = {
		Math,
		Android: { gameover: (word) => calls.push(word) },
		document: {
			getElementById: () => ({}),
			addEventListener: (type, handler) => { handlers[type] = handler; }
		}
	};
	context.window = context;
	vm.runInNewContext(html.match(/<script>([\s\S]*)<\/script>/)[1], context);
	context.calls = calls;
	context.press = (keyCode) => handlers.keydown({ keyCode, preventDefault() {} });
	return context;
}

test('a merge that makes 2048 wins', () => {
	const game = page();
	game.grid = [1024, 1024, 0, 0, 2, 4, 8, 16, 0, 0, 0, 0, 0, 0, 0, 0];
	game.press(37);
	assert.deepStrictEqual(game.calls, ['won']);
});

test('a move that leaves a full board with no move loses', () => {
	const game = page();
	game.grid = [0, 2, 4, 8, 4, 8, 16, 32, 2, 4, 8, 16, 4, 8, 16, 32];
	game.Math = Object.create(Math, { random: { value: () => 0.1 } });
	game.press(37);
	assert.deepStrictEqual(game.calls, ['lost']);
});
